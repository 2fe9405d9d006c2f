import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Combo box model over a list that its subclass fills and refills.
 */
public abstract class DynamicComboBoxModel extends AbstractListModel implements ComboBoxModel {

	/** The entries. */
	protected List model = new ArrayList();

	/** The selected entry. */
	protected Object selectedObject;

	public int getSize() {
		return model.size();
	}

	public Object getElementAt(int index) {
		return model.get(index);
	}

	public Object getSelectedItem() {
		return selectedObject;
	}

	public void setSelectedItem(Object item) {
		selectedObject = item;
		fireContentsChanged(this, -1, -1);
	}
}
