package com.afollestad.materialdialogs;

/** Stand-in for Material Dialogs' MaterialDialog (real name, used with the shortened members of h). */
public class MaterialDialog extends h {
    MaterialDialog(m builder) {
        super(builder);
    }

    /** Stand-in for MaterialDialog.Builder: the same builder as m, whose g() already gives a MaterialDialog. */
    public static class Builder extends m {
        public Builder(android.content.Context context) {
            super(context);
        }
    }

    /** Stand-in for MaterialDialog.ButtonCallback: a(h) hands on to the overridable a(MaterialDialog). */
    public abstract static class ButtonCallback extends n {
        @Override
        public void a(h dialog) {
            a((MaterialDialog) dialog);
        }

        public void a(MaterialDialog dialog) {
        }
    }
}
