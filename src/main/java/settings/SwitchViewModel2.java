package settings;

/**
 * A row with a titled switch: its title, whether it can be changed, and whether it is on.
 */
public interface SwitchViewModel2 {
    String getTitle();

    boolean isEnabled();

    boolean isSelected();

    void setSelected(boolean selected);
}
