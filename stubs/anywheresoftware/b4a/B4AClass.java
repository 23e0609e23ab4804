// Stand-in for the B4J core runtime's B4AClass: the base that every generated class extends.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
