/*
 * RouteMapFragmentBase casts its generated component to this type on first attach.
 */
package app.busroute.map;

public interface RouteMapFragmentInjector {
  void inject(RouteMapFragment routeMapFragment);
}
