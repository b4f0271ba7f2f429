package c.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Calligraphy's CalligraphyContextWrapper (shortened name): a context whose layout
 * inflater gives every inflated TextView that has no font of its own the configured default font
 * from assets.
 */
public final class c_2 extends ContextWrapper {
    private static final Map<String, Typeface> FONTS = new HashMap<>();
    private LayoutInflater inflater;

    private c_2(Context base) {
        super(base);
    }

    /** wrap */
    public static Context a(Context base) {
        return new c_2(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name))
            return super.getSystemService(name);
        if (inflater == null)
            inflater = new FontInflater((LayoutInflater) super.getSystemService(name), this);
        return inflater;
    }

    static Typeface font(Context context, String path) {
        Typeface font = FONTS.get(path);
        if (font == null) {
            font = Typeface.createFromAsset(context.getAssets(), path);
            FONTS.put(path, font);
        }
        return font;
    }

    static final class FontInflater extends LayoutInflater {
        FontInflater(LayoutInflater original, Context context) {
            super(original, context);
        }

        @Override
        public LayoutInflater cloneInContext(Context context) {
            return new FontInflater(this, context);
        }

        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            for (String prefix : new String[] {"android.widget.", "android.webkit.", "android.app."}) {
                try {
                    return createView(name, prefix, attrs);
                } catch (ClassNotFoundException e) {
                    // try the next package
                }
            }
            return super.onCreateView(name, attrs);
        }

        @Override
        public View inflate(XmlPullParser parser, ViewGroup root, boolean attachToRoot) {
            View view = super.inflate(parser, root, attachToRoot);
            a_2 config = a_2.defaultConfig;
            if (config != null && config.fontSet)
                apply(view, config.fontPath);
            return view;
        }

        private void apply(View view, String path) {
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                if (text.getTypeface() == null || text.getTypeface() == Typeface.DEFAULT
                        || text.getTypeface() == Typeface.DEFAULT_BOLD)
                    text.setTypeface(font(getContext(), path), text.getTypeface() == null ? 0 : text.getTypeface().getStyle());
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++)
                    apply(group.getChildAt(i), path);
            }
        }
    }
}
