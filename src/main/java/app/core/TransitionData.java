/*
 * Value holder combining optional fade, slide, change-size and scale parts with a hold flag and a
 * map of extra effects. equals and hashCode cover all six fields. A second constructor takes a bit
 * mask that swaps chosen arguments for their defaults.
 */
package app.core;

import androidx.compose.animation.Fade;
import androidx.compose.animation.Scale;
import androidx.compose.animation.Slide;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final Fade fade;
    public final ChangeSize changeSize;
    public final boolean hold;
    public final Slide slide;
    public final Scale scale;
    /**
     * Unlike the four parts, effectsMap is used without a null check in hashCode, so it must be
     * non-null.
     */
    public final Map effectsMap;

    public TransitionData(final Fade fade, final Slide slide, final ChangeSize changeSize, final Scale scale, final boolean hold,
                          final Map effectsMap) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.scale = scale;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionData)) {
            return false;
        }
        final TransitionData transitionData = (TransitionData) obj;

        if (!AppUtilsKt2.objectsEqual(this.fade, transitionData.fade)) {
            return false;
        }

        if (!AppUtilsKt2.objectsEqual(this.slide, transitionData.slide)) {
            return false;
        }

        if (!AppUtilsKt2.objectsEqual(this.changeSize, transitionData.changeSize)) {
            return false;
        }

        if (!AppUtilsKt2.objectsEqual(this.scale, transitionData.scale)) {
            return false;
        }

        if (this.hold != transitionData.hold) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.effectsMap, transitionData.effectsMap);
    }

    @Override
    public int hashCode() {
        final Fade fade = this.fade;
        // A null part contributes 0 to the hash.
        int n = 0;
        int hashCode;
        if (fade == null) {
            hashCode = 0;
        } else {
            hashCode = fade.hashCode();
        }
        final Slide slide = this.slide;
        int hashCode2;
        if (slide == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = slide.hashCode();
        }
        final ChangeSize changeSize = this.changeSize;
        int hashCode3;
        if (changeSize == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = changeSize.hashCode();
        }
        final Scale scale = this.scale;
        if (scale != null) {
            n = scale.hashCode();
        }
        // Uses the usual factor-31 chaining. With all four parts null the running value is 0,
        // which BackupUtils.combineBooleanHash combines with hold before effectsMap's hash is
        // added.
        final int combined = BackupUtils.combineBooleanHash((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + n) * 31, 31, this.hold);
        return this.effectsMap.hashCode() + combined;
    }

    @Override
    public String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }

    // Bits of mask select which arguments fall back to their defaults
    public TransitionData(final Fade fade, final Slide slide, final ChangeSize changeSize, final Scale scale, final boolean hold,
                          final LinkedHashMap effectsMap, final int mask) {
        // Bit 1 clears fade, 2 slide, 4 changeSize and 8 scale, 0x10 forces hold to false, and
        // 0x20 replaces the map with EmptyMapSingleton.INSTANCE. For example, mask 0x21 keeps
        // slide, changeSize, scale and hold but drops fade and the given map.
        this((mask & 1) != 0 ? null : fade, (mask & 2) != 0 ? null : slide, (mask & 4) != 0 ? null : changeSize,
                (mask & 8) == 0 ? scale : null, (mask & 0x10) != 0 ? false : hold,
                (mask & 0x20) != 0 ? EmptyMapSingleton.INSTANCE : effectsMap);
    }
}
