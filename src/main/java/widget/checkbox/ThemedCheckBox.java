/*
 * Check box that tints its button with a color list built from the current theme attributes, with
 * four entries for enabled or disabled crossed with checked or unchecked. The list is built on
 * first use and cached in themeTintList. setUseMaterialThemeColors records the flag and then sets
 * or clears the tint. onAttachedToWindow reapplies the tint when the flag is on but no tint is
 * present.
 */
package widget.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.obmetra.clock.time.countries.R;

import widget.base.BaseCheckBox;
import widget.compat.ButtonTintCompat;
import widget.theme.ThemeColorHelper;

public final class ThemedCheckBox extends BaseCheckBox {
    /**
     * Rows are matched in order and a negative attribute means that state must be absent; each row
     * index lines up with the same index in the colors array.
     */
    public static final int[][] CHECKED_STATES = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    public boolean useMaterialThemeColors;
    public ColorStateList themeTintList;

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Built only once, so later calls return the cached list even if the theme attributes resolve
     * differently.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {
            int[] colors = new int[CHECKED_STATES.length];

            int colorControlActivated = ThemeColorHelper.resolveColor(this, R.attr.colorControlActivated);
            int colorOnSurface = ThemeColorHelper.resolveColor(this, R.attr.colorOnSurface);
            int colorSurface = ThemeColorHelper.resolveColor(this, R.attr.colorSurface);

            // Checked state
            colors[0] = ThemeColorHelper.blendColors(1.0f, colorSurface, colorControlActivated);
            // Unchecked state
            colors[1] = ThemeColorHelper.blendColors(0.54f, colorSurface, colorOnSurface);

            // Disabled states
            colors[2] = ThemeColorHelper.blendColors(0.38f, colorSurface, colorOnSurface);
            // Both disabled states get the same value, so a disabled box shows no tint difference
            // between checked and unchecked.
            colors[3] = ThemeColorHelper.blendColors(0.38f, colorSurface, colorOnSurface);

            themeTintList = new ColorStateList(CHECKED_STATES, colors);
        }
        return themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a tint set elsewhere from being overwritten.
        if (useMaterialThemeColors && ButtonTintCompat.getButtonTintList(this) == null) {
            // Reapply material theme colors after this view was re-attached.
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Applies the Material theme colors to the button tint of this check box,
     * or clears the tint when disabled.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        // The flag is stored first so that a later onAttachedToWindow can see it; passing false
        // sets a null tint.
        this.useMaterialThemeColors = useMaterialThemeColors;
        ButtonTintCompat.setButtonTintList(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
