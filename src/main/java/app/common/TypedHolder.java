package app.common;

/**
 * A kind code with the object it holds: 12 is the splash's ad request builder; subclasses hold
 * their activity as owner.
 */
public class TypedHolder {
    public final int kind;
    public final Object owner;

    public TypedHolder(int kind) {
        this(kind, null);
    }

    public TypedHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
