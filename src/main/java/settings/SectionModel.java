package settings;

/**
 * A row that heads a section of a settings list with its title.
 */
public interface SectionModel {
    String getSectionTitle();
}
