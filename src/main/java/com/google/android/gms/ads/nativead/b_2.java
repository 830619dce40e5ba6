package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Immutable options object, built only through a_2; each value is copied once from the builder at
 * construction.
 */
public final class b_2 {
    private final boolean a;
    private final int b;
    private final VideoOptions e;
    private final boolean c;
    private final int d;
    private final boolean f;
    private final boolean g;
    private final int h;
    private final int i;

    /**
     * Mutable builder; unset values keep these initial values, so e and i start at 1 and the rest
     * at false, 0 or null.
     */
    public static final class a_2 {
        private boolean a = false;
        private int b = 0;
        private boolean c = false;
        private VideoOptions d;
        private int e = 1;
        private boolean f = false;
        private boolean g = false;
        private int h = 0;
        private int i = 1;

        /**
         * Static accessors let the outer constructor read the builder's private fields.
         */
        static int i(a_2 builder) {
            return builder.e;
        }

        static int j(a_2 builder) {
            return builder.h;
        }

        static int k(a_2 builder) {
            return builder.b;
        }

        static VideoOptions l(a_2 builder) {
            return builder.d;
        }

        static boolean m(a_2 builder) {
            return builder.g;
        }

        static boolean n(a_2 builder) {
            return builder.c;
        }

        static boolean o(a_2 builder) {
            return builder.a;
        }

        static boolean p(a_2 builder) {
            return builder.f;
        }

        static int r(a_2 builder) {
            return builder.i;
        }

        /**
         * Sets two fields in one call, and a call to it always overwrites both.
         */
        public a_2 b(int h, boolean g) {
            this.g = g;
            this.h = h;
            return this;
        }

        public a_2 c(int e) {
            this.e = e;
            return this;
        }

        public a_2 d(int b) {
            this.b = b;
            return this;
        }

        public a_2 e(boolean f) {
            this.f = f;
            return this;
        }

        public a_2 f(boolean c) {
            this.c = c;
            return this;
        }

        public a_2 g(boolean a) {
            this.a = a;
            return this;
        }

        public a_2 h(VideoOptions d) {
            this.d = d;
            return this;
        }

        public final a_2 q(int i) {
            this.i = i;
            return this;
        }

        /**
         * Copies the current values, so later builder changes do not affect an object already
         * built.
         */
        public b_2 a() {
            return new b_2(this, null);
        }
    }

    /**
     * Note the field names differ between the classes: builder e goes to d, and builder d goes to
     * e.
     */
    b_2(a_2 builder, c_2 marker) {
        this.a = a_2.o(builder);
        this.b = a_2.k(builder);
        this.c = a_2.n(builder);
        this.d = a_2.i(builder);
        this.e = a_2.l(builder);
        this.f = a_2.p(builder);
        this.g = a_2.m(builder);
        this.h = a_2.j(builder);
        this.i = a_2.r(builder);
    }

    public int a() {
        return this.d;
    }

    public int b() {
        return this.b;
    }

    public VideoOptions c() {
        return this.e;
    }

    public boolean d() {
        return this.c;
    }

    public boolean e() {
        return this.a;
    }

    public final int f() {
        return this.h;
    }

    public final boolean g() {
        return this.g;
    }

    public final boolean h() {
        return this.f;
    }

    public final int i() {
        return this.i;
    }
}
