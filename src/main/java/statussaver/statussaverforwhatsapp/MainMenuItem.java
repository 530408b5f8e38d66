/*
 * Holds one main menu entry's drawable id, label and type, fixed when the entry is built.
 */
package statussaver.statussaverforwhatsapp;

/**
 * One entry of the main menu: its icon, its label and the type that picks its action.
 */
public class MainMenuItem {
    private int image;
    private String name;
    /**
     * Nothing in this class interprets the type; whoever reads the menu decides what each value
     * does.
     */
    private int type;

    public MainMenuItem(int image, String name, int type) {
        this.image = image;
        this.name = name;
        this.type = type;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
