package app.busroute.map;

/**
 * ItemPickerFragmentBase casts its component to this to inject an ItemPickerFragment.
 */
public interface ItemPickerFragmentInjector {
  void inject(ItemPickerFragment itemPickerFragment);
}
