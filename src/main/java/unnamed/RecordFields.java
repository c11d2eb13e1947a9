/*
 * Mutable holder for nine values: two longs, an int, two floats and four strings, reached through
 * plain get and set methods. Numbers start at 0 and strings start at the empty string. A getter
 * therefore returns a non-null string unless a setter stored null.
 */
package unnamed;

public class RecordFields {
    private long firstValue = 0;
    private long secondValue = 0;
    private int typeCode = 0;
    private String name = "";
    private float scaleX = 0;
    private float scaleY = 0;
    private String category = "";
    private String description = "";
    private String details = "";

    public long getFirstValue() {
        return firstValue;
    }

    /**
     * Setters store what they are given, with no range or null checks.
     */
    public void setFirstValue(long firstValue) {
        this.firstValue = firstValue;
    }

    public void setSecondValue(long secondValue) {
        this.secondValue = secondValue;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
