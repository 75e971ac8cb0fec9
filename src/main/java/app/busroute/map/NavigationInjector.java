package app.busroute.map;

public interface NavigationInjector {
  void inject(RouteMapFragment routeMapFragment);
}
