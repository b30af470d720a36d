/*
 * Holds ten long column keys, e through n. Its b copies all ten from src to dst, and both casts to
 * t0$a throw ClassCastException for any other k.b.s0.c subclass. The protected constructor passes
 * 0 and false to the superclass.
 */
package app.trip;

public final class t0$a extends k.b.s0.c {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;

    @Override
    public final void b(k.b.s0.c src, k.b.s0.c dst) {
        final t0$a src2 = (t0$a) src;
        final t0$a dst2 = (t0$a) dst;
        dst2.e = src2.e;
        dst2.f = src2.f;
        dst2.g = src2.g;
        dst2.h = src2.h;
        dst2.i = src2.i;
        dst2.j = src2.j;
        dst2.k = src2.k;
        dst2.l = src2.l;
        dst2.m = src2.m;
        dst2.n = src2.n;
    }

    protected t0$a() {
        super(0, false);
    }
}
