/*
 * Holds four int constants that are assigned once in the static initializer, so callers read them
 * at run time rather than inlining them.
 */
package app.fragmentation;

public final class FragmentationDrawables {
  public static final int fragmentation_help;

  public static final int fragmentation_ic_expandable;

  public static final int fragmentation_ic_right;

  public static final int fragmentation_ic_stack;

  static {
    fragmentation_help = 2131230883;
    fragmentation_ic_expandable = 2131230884;
    fragmentation_ic_right = 2131230885;
    fragmentation_ic_stack = 2131230886;
  }
}
