/* Replacement for the runtime's B4AClass: the base of class modules, each with its own BA. */
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;
	}
}
