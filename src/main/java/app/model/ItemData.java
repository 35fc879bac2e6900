/*
 * A plain mutable record of a value string, a name, an integer type and an array of ids. These are
 * exposed both as public fields and through getters and setters.
 */
package app.model;

public class ItemData {

    public String value;
    public int[] ids;
    public String name;

    public int type;

    public String getValue() {
        return value;
    }

    public int[] getIds() {
        return ids;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setIds(int[] ids) {
        this.ids = ids;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

}
