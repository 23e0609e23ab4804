// Stand-in for the B4J core runtime's StandardBA: the BA of one class, whose subs run on eventsTarget.
package anywheresoftware.b4a;

public class StandardBA extends BA {
    public StandardBA(String packageName, String className, Object eventsTarget) {
        this.eventsTarget = eventsTarget;
    }
}
