package a.a.a.a;

/** Stands in for httpclient's Header: one response header. */
public final class e_2 {
    public final String name;
    public final String value;

    public e_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
