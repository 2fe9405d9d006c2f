/*
 * Tests the settings panel by building it as HostExample does, inside a visible JAlbumFrame whose
 * messageBox is overridden to record texts rather than show dialogs. setUp installs a shell script
 * as the "browser" property that BrowserLauncher runs, and the script appends each address it gets
 * to opened.txt, so tests can check what link labels and Edit buttons opened; opened() polls that
 * file because the script runs in its own process. Helpers walk the component tree to reach a tab,
 * its controls or its buttons. Most tests use the "skin" folder under the working directory and
 * expect its frames "Shadow" and "Simple".
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import se.datadosen.component.JLinkLabel;
import se.datadosen.jalbum.AlbumBean;
import se.datadosen.jalbum.JAlbumFrame;

/**
 * The settings panel's jobs, with the panel built in the host's window as HostExample does.
 */
public class SkinPanelTest {

	/**
	 * Each test gets a fresh folder, removed afterwards, for the opener script, opened.txt and any
	 * test skin folder.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private AlbumBean engine;
	private JAlbumFrame window;
	private SkinPanel panel;

	/** The window's message boxes. */
	private List messages = new ArrayList();

	/** Where the opener writes each address it is handed. */
	private File opened;

	@Before
	public void setUp() throws IOException {
		opened = new File(temp.getRoot(), "opened.txt");
		File opener = temp.newFile("opener");
		// The script appends one line per call, so n opened addresses give n lines; it needs
		// /bin/sh.
		Files.write(opener.toPath(), ("#!/bin/sh\necho \"$1\" >> " + opened + "\n").getBytes());
		// Without the executable bit Runtime.exec can not start the script and throws IOException.
		opener.setExecutable(true);
		System.setProperty("browser", opener.getPath());
	}

	@After
	public void tearDown() {
		// Clearing the property keeps later tests from running this script; window is still null
		// only when open was never reached.
		System.clearProperty("browser");
		if (window != null) window.dispose();
	}

	/**
	 * The window must exist before the panel, whose constructor takes it, and setSkinUI must run
	 * before ui2Engine, which reads the panel's fields.
	 */
	private void open(File skinDirectory) {
		engine = new AlbumBean(skinDirectory);
		window = new JAlbumFrame(engine) {
			// Recording the text keeps a modal dialog from blocking the test.
			public void messageBox(String text) {
				messages.add(text);
			}
		};
		panel = new SkinPanel(window, engine);
		window.setSkinUI(panel);
		// Showing the window makes the selected tab report isShowing, which opensTheFourTabs
		// checks.
		window.setVisible(true);
	}

	private Container tab(String title) {
		// The tabbed pane is component 0 because SkinPanel adds nothing else.
		JTabbedPane tabs = (JTabbedPane)panel.getComponent(0);
		// An unknown title gives index -1, and getComponentAt then throws.
		return (Container)tabs.getComponentAt(tabs.indexOfTab(title));
	}

	/** The components of the type below the container, in order. */
	private static List find(Container container, Class type) {
		// Depth-first search in component order; a matching container is still searched, so
		// matches nested inside it are included too.
		List found = new ArrayList();
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i])) found.add(children[i]);
			if (children[i] instanceof Container) found.addAll(find((Container)children[i], type));
		}
		return found;
	}

	/** The Frames tab's buttons with the text: slide, movie slide, thumbnail and folder thumbnail. */
	private JButton[] buttons(String text) {
		// The result keeps the Frames tab's component order, on which the slide, movie slide,
		// thumbnail and folder thumbnail order depends.
		List found = new ArrayList();
		List all = find(tab("Frames"), JButton.class);
		for (int i = 0; i < all.size(); i++) {
			if (((JButton)all.get(i)).getText().equals(text)) found.add(all.get(i));
		}
		return (JButton[])found.toArray(new JButton[0]);
	}

	private static List items(JComboBox box) {
		List items = new ArrayList();
		for (int i = 0; i < box.getItemCount(); i++) items.add(box.getItemAt(i));
		return items;
	}

	private static void click(Component comp) {
		// dispatchEvent delivers the click at once to the mouse listeners, e.g. JLinkLabel's,
		// which opens its URL.
		comp.dispatchEvent(new MouseEvent(comp, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
	}

	/** Waits until the opener was handed this many addresses, and returns them sorted. */
	private List opened(int count) throws Exception {
		// Polls up to 100 times at 50 ms, about five seconds, then reads whatever is there, so a
		// shortfall fails the test's assertion; a file never written makes readAllLines throw.
		for (int i = 0; i < 100 && (!opened.exists() || Files.readAllLines(opened.toPath()).size() < count); i++) Thread.sleep(50);
		List addresses = Files.readAllLines(opened.toPath());
		// The scripts may finish in any order, so the lines are sorted before comparing.
		Collections.sort(addresses);
		return addresses;
	}

	@Test
	public void opensTheFourTabs() {
		// A relative path, resolved against the working directory.
		open(new File("skin"));
		JTabbedPane tabs = (JTabbedPane)panel.getComponent(0);
		String[] titles = {"General", "Frames", "Remarks", "About"};
		for (int i = 0; i < titles.length; i++) {
			// Only the selected tab shows, so each is selected before its isShowing check.
			tabs.setSelectedIndex(i);
			assertEquals(titles[i], tabs.getTitleAt(i));
			assertTrue(tab(titles[i]).isShowing());
		}
	}

	@Test
	public void generalAndRemarksValuesReachTheSkinVariables() {
		open(new File("skin"));
		panel.includeNavigationHelpTips.setSelected(true);
		panel.navigationBarVerticalLocation.setSelectedItem("Bottom");
		panel.language.setSelectedItem("de");
		panel.title.setText("Holiday");
		panel.remarksForceVisible.setSelected(true);
		panel.remarksDatabasePassword.setText("secret");
		panel.remarksNotifyFromEmail.setText("album@example.org");
		// includeKeyboardSupport is never touched yet reaches the variables as FALSE, so every
		// public control is copied, not only changed ones.
		window.ui2Engine();

		Map variables = engine.getSkinVariables();
		assertEquals(Boolean.TRUE, variables.get("includeNavigationHelpTips"));
		assertEquals(Boolean.FALSE, variables.get("includeKeyboardSupport"));
		assertEquals("Bottom", variables.get("navigationBarVerticalLocation"));
		assertEquals("de", variables.get("language"));
		assertEquals("Holiday", variables.get("title"));
		assertEquals(Boolean.TRUE, variables.get("remarksForceVisible"));
		assertEquals("secret", variables.get("remarksDatabasePassword"));
		assertEquals("album@example.org", variables.get("remarksNotifyFromEmail"));
	}

	@Test
	public void languageBoxListsTheTextsFilesAndRereadsThemOnFocus() throws IOException {
		File skin = temp.newFolder("skin");
		new File(skin, "texts_en.properties").createNewFile();
		new File(skin, "texts_de.properties").createNewFile();
		// cameras.properties lacks the texts_ prefix, so the box holds only "de" and "en", sorted.
		new File(skin, "cameras.properties").createNewFile();
		open(skin);
		assertEquals(Arrays.asList(new String[] {"de", "en"}), items(panel.language));

		new File(skin, "texts_fr.properties").createNewFile();
		Component editor = panel.language.getEditor().getEditorComponent();
		// A focus gain on the editor component is what makes the box read the folder again and
		// pick up "fr".
		editor.dispatchEvent(new FocusEvent(editor, FocusEvent.FOCUS_GAINED));
		assertEquals(Arrays.asList(new String[] {"de", "en", "fr"}), items(panel.language));
	}

	@Test(expected = IllegalArgumentException.class)
	public void languagePathThatIsNotADirectoryIsRefused() throws IOException {
		// The test expects building the panel on a plain file, not a folder, to throw
		// IllegalArgumentException.
		open(temp.newFile("skin"));
	}

	@Test
	public void aboutLinksOpenTheirAddresses() throws Exception {
		open(new File("skin"));
		List links = find(tab("About"), JLinkLabel.class);
		for (int i = 0; i < links.size(); i++) click((Component)links.get(i));
		// The five addresses are sorted, since the order of clicks says nothing about the order of
		// the lines.
		assertEquals(Arrays.asList(new String[] {"http://docs.skin-home.example", "http://forums.skin-home.example", "http://skin-home.example", "http://skin-home.example/history.html", "mailto:author@skin-home.example"}), opened(5));
	}

	@Test
	public void previewShowsTheChosenFrameOfEachKind() {
		open(new File("skin"));
		// These two arrays follow the order of the Preview buttons, so index i pairs a box, its
		// button and its kind.
		JComboBox[] boxes = {panel.slideFrameType, panel.movieSlideFrameType, panel.thumbnailFrameType, panel.folderThumbnailFrameType};
		String[] kinds = {"Slide", "Movie Slide", "Thumbnail", "Folder Thumbnail"};
		JButton[] previews = buttons("Preview");
		FramePreviewPanel pane = (FramePreviewPanel)find(tab("Frames"), FramePreviewPanel.class).get(0);
		for (int i = 0; i < boxes.length; i++) {
			assertEquals(Arrays.asList(new String[] {"Shadow", "Simple"}), items(boxes[i]));
			//Only this kind's box holds "Simple":
			boxes[i].setSelectedItem("Simple");
			// The caption must name kinds[i], so each button passes its own level, e.g. index 1
			// gives "Movie Slide".
			previews[i].doClick();
			boxes[i].setSelectedItem("Shadow");
			assertEquals(kinds[i] + " frame: Simple", pane.caption.getText());
			// ImageIcon(String) takes the path as its description, so this checks which file the
			// preview loaded.
			assertEquals(new File("skin", "frames/Simple.png").getPath(), ((ImageIcon)pane.image.getIcon()).getDescription());
		}
	}

	@Test
	public void previewWithoutAFrameTypeOrImageSaysSo() {
		open(new File("skin"));
		FramePreviewPanel pane = (FramePreviewPanel)find(tab("Frames"), FramePreviewPanel.class).get(0);
		// Level 3 gives "Thumbnail"; a null type gives no preview.
		pane.setCurrentPreview(3, null);
		assertEquals("Thumbnail frame: no preview", pane.caption.getText());
		// Loading Simple first sets an icon, so the null icon below shows that the missing image
		// cleared it.
		pane.setCurrentPreview(5, "Simple");
		pane.setCurrentPreview(4, "Missing");
		assertEquals("Folder Thumbnail frame: no preview", pane.caption.getText());
		assertNull(pane.image.getIcon());
	}

	@Test
	public void editOpensTheFramesFolder() throws Exception {
		open(new File("skin"));
		// Index 1 is the movie slide's Edit button; the frames folder is opened, not one image.
		buttons("Edit")[1].doClick();
		assertEquals(Collections.singletonList(new File("skin", "frames").getPath()), opened(1));
	}

	@Test
	public void editReportsAnOpenerThatCanNotStart() {
		// A missing opener makes the launch fail with IOException, which the panel reports through
		// messageBox, recorded once in messages.
		System.setProperty("browser", new File(temp.getRoot(), "missing").getPath());
		open(new File("skin"));
		buttons("Edit")[0].doClick();
		assertEquals(Collections.singletonList("Can not edit the currently selected frame! Please check the logs..."), messages);
	}

	@Test
	public void moreFramesLinkOpensItsAddress() throws Exception {
		open(new File("skin"));
		// The first link label on the Frames tab.
		click((Component)find(tab("Frames"), JLinkLabel.class).get(0));
		assertEquals(Collections.singletonList("http://skin-home.example/frames.html"), opened(1));
	}
}
