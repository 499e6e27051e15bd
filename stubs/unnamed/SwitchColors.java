// Stand-in for material3 SwitchColors.
package unnamed;

/**
 * Only stores the colours; material3's SwitchColors also picks one by enabled and checked state.
 */
public final class SwitchColors {
    public final long[] colors;

    public SwitchColors(long checkedThumb, long checkedTrack, long checkedBorder, long checkedIcon, long uncheckedThumb, long uncheckedTrack,
               long uncheckedBorder, long uncheckedIcon, long disabledCheckedThumb, long disabledCheckedTrack, long disabledCheckedBorder,
               long disabledCheckedIcon, long disabledUncheckedThumb, long disabledUncheckedTrack, long disabledUncheckedBorder,
               long disabledUncheckedIcon) {
        colors = new long[]{checkedThumb, checkedTrack, checkedBorder, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon,
                disabledCheckedThumb, disabledCheckedTrack, disabledCheckedBorder, disabledCheckedIcon, disabledUncheckedThumb,
                disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon};
    }
}
