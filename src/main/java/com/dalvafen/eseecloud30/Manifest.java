/*
 * Holds custom permission names as string constants, so code can refer to them by field instead of
 * repeating the literal strings.
 */
package com.dalvafen.eseecloud30;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.generalcomp.annke.permission.C2D_MESSAGE";
        public static final String HANDLE_PUSH = "com.generalcomp.annke.permission.HANDLE_PUSH";
        public static final String JPUSH_MESSAGE = "com.generalcomp.annke.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.generalcomp.annke.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.generalcomp.annke.permission.MIPUSH_RECEIVE";
    }
}
