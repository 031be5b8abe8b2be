/*
 * Provides thin static wrappers around Android framework methods that exist only from a given API
 * level, grouped into nested classes annotated with the minimum level they need. Each wrapper
 * forwards its arguments unchanged, and IO or XML parsing exceptions propagate straight to the
 * caller. Callers must check the device's API level before calling into a nested class.
 */
package app.compat;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class CompatHelper {
    private CompatHelper() {
    }

    @RequiresApi(21)
    public static class DrawableImplApi21 {

        private DrawableImplApi21() {
        }

        @NonNull
        @DoNotInline
        public static Drawable createFromXmlInner(@NonNull Resources r, @NonNull XmlPullParser parser,
                                           @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
            // Creates a new drawable from the parser's current element and applies the theme when
            // it is non-null.
            return Drawable.createFromXmlInner(r, parser, attrs, theme);
        }

        @DoNotInline
        public static void inflate(@NonNull Drawable drawable, @NonNull Resources r,
                            @NonNull XmlPullParser parser, @NonNull AttributeSet attrs,
                            @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
            // Fills an existing drawable from XML instead of creating one, so the caller picks the
            // drawable's class.
            drawable.inflate(r, parser, attrs, theme);
        }

        @DoNotInline
        public static int getChangingConfigurations(@NonNull TypedArray typedArray) {
            // Returns the configuration-change flags gathered from the attributes read into this
            // TypedArray.
            return typedArray.getChangingConfigurations();
        }
    }

    @RequiresApi(18)
    public static class AnimatorImplApi18 {

        private AnimatorImplApi18() {
        }

        @DoNotInline
        public static void setAutoCancel(@NonNull ObjectAnimator objectAnimator, boolean autoCacnel) {
            // With auto-cancel on, starting this animator cancels other running ObjectAnimators
            // that have the same target and properties.
            objectAnimator.setAutoCancel(autoCacnel);
        }
    }

    @RequiresApi(15)
    public static class ResourcesImplApi15 {

        private ResourcesImplApi15() {
        }

        @DoNotInline
        public static void getValueForDensity(@NonNull Resources resources, int id, int density, @NonNull TypedValue outValue, boolean resolveRefs) {
            // Writes the value the resource would have at the given density into outValue rather
            // than returning it; resolveRefs decides whether references are followed to their
            // final value.
            resources.getValueForDensity(id, density, outValue, resolveRefs);
        }
    }
}
