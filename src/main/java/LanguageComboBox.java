import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Collections;

import javax.swing.JComboBox;

/**
 * Editable combo box whose entries are the language codes of the "texts_<code>.properties" files
 * in one directory. The list is read again each time the box gains focus.
 */
public class LanguageComboBox extends JComboBox {

	/** Directory with language files. */
	private File languageDirectory;
	
	/**
	 * Ctor.
	 */
	public LanguageComboBox(File languageDirectory) {
		super();
	
		//Check the language directory:
		if (languageDirectory == null || !languageDirectory.isDirectory()) throw new IllegalArgumentException("The languages' directory object is not a real directory!");
		
		//Save the info:
		this.languageDirectory = languageDirectory;
		
		//Set up the model:
		setModel(new LanguageComboBoxModel(this));
		
		//Set up the "actual size" of the combo box:
		Dimension size = new Dimension(50, getPreferredSize().height);
		setSize(size);
		setPreferredSize(size);
		
		//Let the user type in the field:
		setEditable(true);
		
		//Set the default selected item:
		setSelectedItem(System.getProperty("user.language"));
		
		//Whenever the combobox gains focus (being editable, it hands the focus to its editor), make a quick check to see if the properties files has changed on disk:
		getEditor().getEditorComponent().addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				((LanguageComboBoxModel)getModel()).updateContent();
			}
		});
	}

	/**
	 * Model for the language combo box.
	 */
	static class LanguageComboBoxModel extends DynamicComboBoxModel implements FilenameFilter {
	
		/** The combo box whose model this object is. */
		private final LanguageComboBox comboBox;
		
		/**
		 * Ctor.
		 */
		public LanguageComboBoxModel(LanguageComboBox comboBox) {
			this.comboBox = comboBox;

			updateContent();
			if (getSize() > 0) selectedObject = getElementAt(0);
		}
		
		/**
		 * Update our contents. 
		 */
		public void updateContent() {
			//Get a list of all the texts packs:
			File[] textsFiles = comboBox.languageDirectory.listFiles(this);
			
			//Populate the data model:
			model.clear();
			for (int i = 0; i < textsFiles.length; i ++) {
				String baseName = textsFiles[i].getName().toLowerCase();
				
				int suffixPos = baseName.indexOf(".properties");
				// Skips the 6 characters of "texts_" and cuts at the suffix. For example,
				// "texts_de.properties" gives "de". The name is lowercased first, so the
				// case-insensitive filter and indexOf agree.
				model.add(baseName.substring(6, suffixPos));
			}
			
			//Sort the data model and then fire an event to notify the JComboBox:
			Collections.sort(model);
			// The range -1..-1 tells listeners the whole content changed.
			fireContentsChanged(this, -1, -1);
		}
		
		/**
		 * Filters out only the properties files that begin with "texts_".
		 */
		public boolean accept(File dir, String name) {
			return (name.toLowerCase().startsWith("texts_") && name.toLowerCase().endsWith(".properties"));
		}

	}
}
