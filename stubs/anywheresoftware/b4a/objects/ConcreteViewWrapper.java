// Stands in for this part of the B4A runtime, which no registry serves: a wrapper of any View.
// smartstring only names it, as HandleView's parameter, so it has no members.
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper {
}
