/*
 * Stand-in for libPassGuard.so, the native half of the proprietary PassGuard keyboard (not served by any
 * registry). ChangePayActivity, FindPayPasswordActivity, PassWordActivity and SetPayPasswordActivity run
 * System.loadLibrary("PassGuard") in a static initializer; the Java stand-in cn.passguard.PassGuardEdit declares
 * no native methods, so a library that loads is all that is needed. It has no JNI_OnLoad (the JVM then takes
 * JNI 1.1 and does nothing else), hence no jni.h and no include path.
 *
 * Build for the host JVM (tests):  cc -shared -fPIC -o <dir>/libPassGuard.so stubs/native/PassGuard.c
 * and run the JVM with -Djava.library.path=<dir>.
 */

/* Version of this stand-in, so the library has one exported symbol. */
const char passguard_stand_in_version[] = "stand-in 1";
