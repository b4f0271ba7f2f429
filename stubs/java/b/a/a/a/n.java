package b.a.a.a;

/** Plain stand-in for Fabric's Kit: a part started by Fabric. */
public abstract class n {
}
