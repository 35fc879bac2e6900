/*
 * Holds two int constants assigned once in the static initializer.
 */
package app.fragmentation;

public final class FragmentationStrings {
  public static final int fragmentation_stack_help;

  public static final int fragmentation_stack_view;

  static {
    fragmentation_stack_help = 2131886197;
    fragmentation_stack_view = 2131886198;
  }
}
