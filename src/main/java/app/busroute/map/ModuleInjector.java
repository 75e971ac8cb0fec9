package app.busroute.map;

/**
 * ScopedFragmentBase casts its component to this to inject an ItemPickerFragment.
 */
public interface ModuleInjector {
  void inject(ItemPickerFragment itemPickerFragment);
}
