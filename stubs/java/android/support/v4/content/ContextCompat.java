// Stands in for the support library's ContextCompat under its real name (the AndroidX statics are inherited).
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
}
