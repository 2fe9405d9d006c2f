/*
 * Builds the General tab: one titled control panel, aligned to the top and stretched horizontally.
 * It lays out the skin's shared option controls in two columns, followed by full-width text
 * fields.
 */
import javax.swing.JLabel;

import se.datadosen.component.ControlPanel;
import se.datadosen.component.RiverLayout;

public class SkinGeneralSection extends SkinAbstractSection {

    public SkinGeneralSection(SkinPanel skinPanel) {
        super(new RiverLayout(0, 0), skinPanel);

        add("p vtop hfill", getGeneralPanel());
    }

    /**
     * Get the general settings panel
     * @return ControlPanel
     */
    private ControlPanel getGeneralPanel() {
        ControlPanel generalSettings = createControlPanel("General", 5, 3);

        // Options are placed in pairs: the first of each row follows a "br" line break and the
        // second a "tab" stop, giving two aligned columns.
        generalSettings.add(ui.includeKeyboardSupport);

        generalSettings.add("tab", ui.includeSaveProtection);
        generalSettings.add("br", ui.includeFirstLastPageActions);

        generalSettings.add("tab", ui.includeJumpToPageAction);
        generalSettings.add("br", ui.chooseRandomIconForFolder);

        generalSettings.add("tab", ui.includeNavigationHelpTips);
        // Labelled choosers follow the same row pattern, each label and its control added as
        // neighbouring components.
        generalSettings.add("br", new JLabel("Navigation Bar Location"));

        generalSettings.add(ui.navigationBarVerticalLocation);

        generalSettings.add("tab", new JLabel("Context Help Style"));
        generalSettings.add(ui.contextHelpStyle);

        generalSettings.add("br", new JLabel("Icon Set"));
        generalSettings.add(ui.iconSet);

        generalSettings.add("tab", new JLabel("Language"));
        generalSettings.add(ui.language);
        // The text fields use "hfill" so they stretch to the panel's width, and each gets a row of
        // its own after the paired options.
        generalSettings.add("br", new JLabel("Album Title"));
        generalSettings.add("hfill", ui.title);

        generalSettings.add("br", new JLabel("External HOME Path"));
        generalSettings.add("hfill", ui.externalHomePath);

        generalSettings.add("br", new JLabel("Copyright Message"));
        generalSettings.add("hfill", ui.copyright);

        return generalSettings;
    }
}
