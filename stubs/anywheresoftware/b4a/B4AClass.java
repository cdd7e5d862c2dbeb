// Stands in for this part of the B4A runtime, which no registry serves: the base of a B4A class module.
package anywheresoftware.b4a;

public interface B4AClass {
    /** What a class module extends: it holds the class's own BA. */
    public static class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
