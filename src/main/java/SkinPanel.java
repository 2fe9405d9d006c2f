/*
 * Builds the skin's settings panel: public controls for the general, frames and remarks settings,
 * whose values JAlbumFrame.ui2Engine copies by reflection into skin variables named after each
 * field. The constructor first creates the controls that need the skin directory, the language box
 * and four frame-type boxes filled from the .png names in its frames folder, and only then builds
 * the four tabs, passing this panel so each tab lays out these fields. Every public check box,
 * text component or combo box field becomes a skin variable, so renaming one renames its variable.
 */
import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import se.datadosen.jalbum.AlbumBean;
import se.datadosen.jalbum.JAlbumFrame;

/**
 * The skin's settings panel, which the host creates. Each public field is a control whose value the
 * host copies into the skin variable of the same name.
 */
public class SkinPanel extends JPanel {

	//General:
	public JCheckBox includeKeyboardSupport = new JCheckBox("Include keyboard support");
	public JCheckBox includeSaveProtection = new JCheckBox("Include save protection");
	public JCheckBox includeFirstLastPageActions = new JCheckBox("Include first/last page actions");
	public JCheckBox includeJumpToPageAction = new JCheckBox("Include jump to page action");
	public JCheckBox chooseRandomIconForFolder = new JCheckBox("Choose random icon for folder");
	public JCheckBox includeNavigationHelpTips = new JCheckBox("Include navigation help tips");
	/**
	 * The selected string itself becomes the skin variable, e.g. "Bottom".
	 */
	public JComboBox navigationBarVerticalLocation = new JComboBox(new Object[] {"Top", "Bottom"});
	public JComboBox contextHelpStyle = new JComboBox(new Object[] {"Tooltip", "Status Bar", "None"});
	public JComboBox iconSet = new JComboBox(new Object[] {"Default", "Classic"});
	/**
	 * Assigned in the constructor, not here, because it needs the engine's skin directory.
	 */
	public LanguageComboBox language;
	public JTextField title = new JTextField(12);
	public JTextField externalHomePath = new JTextField(12);
	public JTextField copyright = new JTextField(12);

	//Frames:
	public JComboBox slideFrameType;
	public JComboBox movieSlideFrameType;
	public JComboBox thumbnailFrameType;
	public JComboBox folderThumbnailFrameType;
	public JTextField slideFrameRatio = new JTextField(3);
	public JTextField movieSlideFrameRatio = new JTextField(3);
	public JTextField thumbnailFrameRatio = new JTextField(3);
	public JTextField folderThumbnailFrameRatio = new JTextField(3);

	//Remarks:
	public JCheckBox includeViewerRemarks = new JCheckBox("Include viewer remarks");
	public JCheckBox remarksForceVisible = new JCheckBox("Always show the remarks");
	public JCheckBox remarksNotifyViaEmail = new JCheckBox("Notify of new remarks via e-mail");
	public JTextField remarksDatabaseUrl = new JTextField(12);
	public JTextField remarksDatabaseUserName = new JTextField(12);
	public JTextField remarksDatabaseName = new JTextField(12);
	/**
	 * A JPasswordField is a JTextComponent, so ui2Engine stores its text as a plain string, e.g.
	 * "secret".
	 */
	public JPasswordField remarksDatabasePassword = new JPasswordField(12);
	public JTextField remarksDatabaseTableName = new JTextField(12);
	public JTextField remarksAdminUser = new JTextField(12);
	public JPasswordField remarksAdminPassword = new JPasswordField(12);
	public JTextField remarksDateFormat = new JTextField(12);
	public JTextField remarksDateSuffix = new JTextField(12);
	public JTextField remarksNotifyToEmail = new JTextField(12);
	public JTextField remarksNotifyFromEmail = new JTextField(12);

	/**
	 * Ctor.
	 */
	public SkinPanel(JAlbumFrame window, AlbumBean engine) {
		super(new BorderLayout());

		//The controls that depend on the skin directory:
		language = new LanguageComboBox(engine.getSkinDirectory());
		Object[] frameTypes = getFrameTypes(new File(engine.getSkinDirectory(), "frames"));
		// Each JComboBox(Object[]) builds its own model from the shared array, so choosing a type
		// in one box leaves the other three unchanged.
		slideFrameType = new JComboBox(frameTypes);
		movieSlideFrameType = new JComboBox(frameTypes);
		thumbnailFrameType = new JComboBox(frameTypes);
		folderThumbnailFrameType = new JComboBox(frameTypes);

		//The tabs lay the controls out:
		JTabbedPane tabs = new JTabbedPane();
		// The sections are built only after the language and frame boxes are assigned, so they get
		// those fields set rather than null.
		tabs.addTab("General", new SkinGeneralSection(this));
		tabs.addTab("Frames", new SkinFramesSection(this, window, engine));
		tabs.addTab("Remarks", new SkinRemarksSection(this));
		tabs.addTab("About", new SkinAboutSection(this));
		add(tabs, BorderLayout.CENTER);
	}

	/**
	 * Lists the frame types, the names of the images in the frames folder, sorted.
	 */
	private static Object[] getFrameTypes(File framesDirectory) {
		List frameTypes = new ArrayList();
		// list gives null for a missing folder or a plain file; the loop guard then gives an empty
		// list and empty boxes.
		String[] names = framesDirectory.list();
		for (int i = 0; names != null && i < names.length; i++) {
			// Only names ending in ".png", case-sensitive, count; "Shadow.png" gives "Shadow",
			// while "Shadow.PNG" or "notes.txt" is skipped.
			if (names[i].endsWith(".png")) frameTypes.add(names[i].substring(0, names[i].length() - ".png".length()));
		}
		// Strings sort by their natural order, so "Shadow" comes before "Simple" and capitals
		// before lower case.
		Collections.sort(frameTypes);
		return frameTypes.toArray();
	}
}
