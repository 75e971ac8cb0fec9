package app.busroute.map;

/**
 * ItemPickerFragmentBase casts its component to this to inject an ItemPickerFragment.
 */
public interface ModuleInjector {
  void inject(ItemPickerFragment itemPickerFragment);
}
