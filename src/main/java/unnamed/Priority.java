package unnamed;

/**
 * How much an SDK event matters; a lower value matters more. An event is recorded while its value
 * is within the poll data level that the campaign list sets (10 by default: every event).
 */
public enum Priority {
    MEDIUM(5),
    IMPORTANT(1);

    private final long value;

    Priority(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
