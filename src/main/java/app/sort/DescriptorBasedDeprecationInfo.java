package app.sort;

/**
 * Every subclass propagates to overrides, which the level tie-break in DeprecationInfo reads.
 */
public abstract class DescriptorBasedDeprecationInfo extends DeprecationInfo {
  @Override
  public boolean getPropagatesToOverrides() {
    return true;
  }
}
