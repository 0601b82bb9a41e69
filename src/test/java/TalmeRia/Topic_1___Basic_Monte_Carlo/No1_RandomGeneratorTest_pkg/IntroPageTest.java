/*
 * Checks the description window that starting the model opens, and the page info behind it. The
 * window must be the only showing Intro Page window, sized 647 by 300, with its editor pane
 * loading the intro html file. The lookup tests cover the default locale, the fallback for another
 * locale, and a page added under an unrecognized locale. Tests that start the model keep it in the
 * field so the teardown can end it.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg;

import static TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;

/**
 * The Intro Page: its file, the page info the model declares, and its window.
 */
public class IntroPageTest {
  private No1_RandomGeneratorTest model;

  /**
   * stop skips a null model, which is the case for the two lookup tests because they start none.
   */
  @After
  public void tearDown() throws Exception { stop(model); }

  @Test
  public void startShowsTheIntroPageBesideTheMainWindow() throws Exception {
    model = start();
    Frame intro = showingFrame("Intro Page");
    assertNotNull(intro);
    assertEquals(1, showingFrames("Intro Page").count());
    assertEquals(new Dimension(647, 300), intro.getSize());
    // The window's first content component is a scroll pane whose viewport view is the editor
    // pane; in the loaded URL the space in the file name appears as %20.
    JEditorPane page = (JEditorPane) ((JScrollPane) ((JFrame) intro).getContentPane().getComponent(0)).getViewport().getView();
    assertTrue(page.getPage().toString().endsWith("/No1_RandomGeneratorTest_Intro%201.html"));
  }

  @Test
  public void anotherLocaleGetsTheDefaultPageAndAnUnknownPageNone() {
    assertTrue(No1_RandomGeneratorTest._common_initialization(new String[0]));
    HtmlPageInfo page = No1_RandomGeneratorTest._getHtmlPageClassInfo("Intro Page", LocaleItem.getLocaleItem("_default_"));
    assertEquals("./No1_RandomGeneratorTest_Intro 1.html", page.getLink());
    // Spanish has no page of its own, so the lookup falls back to the default locale item.
    HtmlPageInfo spanish = No1_RandomGeneratorTest._getHtmlPageClassInfo("Intro Page", LocaleItem.getLocaleItem("es"));
    assertTrue(spanish.getLocaleItem().isDefaultItem());
    assertNull(No1_RandomGeneratorTest._getHtmlPageClassInfo("Outro Page", LocaleItem.getLocaleItem("_default_")));
  }

  @Test
  public void anUnknownLocaleAddsNoPage() {
    No1_RandomGeneratorTest._addHtmlPageInfo("Bogus Page", "xx-bogus", "Bogus Page", "./bogus.html");
    assertNull(No1_RandomGeneratorTest._getHtmlPageClassInfo("Bogus Page", LocaleItem.getLocaleItem("_default_")));
  }
}
