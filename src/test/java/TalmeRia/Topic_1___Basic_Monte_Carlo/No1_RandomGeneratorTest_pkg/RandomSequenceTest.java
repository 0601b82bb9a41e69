/*
 * Drives the main window through its controls and checks the model behind it. At start the linear
 * congruent generator is selected with its default parameters. The tests check that sequences
 * follow the congruential recurrence, that values stay in [0, 1) for large parameters, and how
 * switching generators, length limits and reset behave. The last test runs the program in a
 * separate JVM to see that closing the main window ends the process.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg;

import static TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg.Driver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * The main window: choosing a generator, typing its parameters and generating a sequence.
 */
public class RandomSequenceTest {
  private No1_RandomGeneratorTest model;

  @After
  public void tearDown() throws Exception { stop(model); }

  @Test
  public void startShowsTheLinearCongruentGeneratorWithItsDefaults() throws Exception {
    model = start();
    No1_RandomGeneratorTestView view = model._view;
    assertNotNull(showingFrame("Random Generator Test - Random Sequence Frame"));
    assertTrue(view.LinearCongruentGenerate.isSelected());
    assertFalse(view.MersenneGenerate.isSelected() || view.CompGenerate.isSelected());
    // The defaults are a = 57, c = 1, M = 256, seed 10 and length 1000, read from the fields in
    // that order.
    assertEquals("57 1 256 10 1000", view.aField.getText() + " " + view.cField.getText() + " "
        + view.MField.getText() + " " + view.r1Field.getText() + " " + view.LinearCongruentSequenceLengthInput.getText());
    assertTrue(view.GenerateButton.isVisible() && view.ResetButton.isVisible());
    assertFalse(view.TestButton.isVisible());
  }

  @Test
  public void congruentialSequenceFollowsItsRecurrence() throws Exception {
    model = start();
    generate(model, 20);
    assertEquals(20, model._view.SequenceTrail.getPoints().length);
    // The first value is the seed over M, 10/256. The next is (57 * 10 + 1) mod 256 = 571 - 512 =
    // 59, so 59/256. Tolerance is 0 because the divisions are exact.
    assertArrayEquals(new double[] {10 / 256.0, 59 / 256.0}, new double[] {model.x[0], model.x[1]}, 0);
    // a = 3, c = 1, M = 8, seed = 2: r = 2, 7, 6, ...; each Enter clears the sequence
    JTextField[] fields = {model._view.aField, model._view.cField, model._view.MField, model._view.r1Field,
        model._view.LinearCongruentSequenceLengthInput};
    String[] values = {"3", "1", "8", "2", "20"};
    // Each field is typed in turn, the trail is checked empty, and a fresh sequence is made so the
    // next Enter has points to clear.
    for (int f = 0; f < fields.length; f++) {
      type(fields[f], values[f]);
      assertEquals(0, model._view.SequenceTrail.getPoints().length);
      generate(model, 20);
    }
    assertArrayEquals(new int[] {3, 1, 8, 2, 20}, new int[] {model.a, model.c, model.M, model.r1, model.Ndummy});
    assertArrayEquals(new double[] {2 / 8.0, 7 / 8.0, 6 / 8.0}, new double[] {model.x[0], model.x[1], model.x[2]}, 0);
  }

  @Test
  public void largeParametersKeepTheSequenceInTheUnitIntervalAndAZeroModulusHidesGenerate() throws Exception {
    model = start();
    // a*r + c passes 2^31 from the third value on
    type(model._view.aField, "65539");
    type(model._view.MField, "2147483647");
    generate(model, 50);
    // The second coordinate of a trail point is the generated value.
    for (double[] point : model._view.SequenceTrail.getPoints()) assertTrue(point[1] >= 0 && point[1] < 1);
    // Typing a modulus of 0 hides Generate.
    type(model._view.MField, "0");
    assertFalse(model._view.GenerateButton.isVisible());
  }

  @Test
  public void otherGeneratorsClearTheRestRecolourAndShowTheirOwnLength() throws Exception {
    model = start();
    No1_RandomGeneratorTestView view = model._view;
    JRadioButton[] buttons = {view.MersenneGenerate, view.CompGenerate};
    JTextField[] lengths = {view.MersenneSequenceLengthInput, view.BasicSequenceLengthInput};
    // Trail colours for the Mersenne Twister and CompGenerate buttons, in button order.
    Color[] colours = {new Color(255, 128, 0), new Color(0, 128, 255)};
    for (int g = 0; g < buttons.length; g++) {
      click(buttons[g]);
      assertTrue(buttons[g].isSelected());
      assertFalse(buttons[1 - g].isSelected() || view.LinearCongruentGenerate.isSelected());
      assertEquals(colours[g], view.SequenceTrail.color);
      assertTrue(lengths[g].isVisible());
      assertFalse(lengths[1 - g].isVisible() || view.LinearCongruentSequenceLengthInput.isVisible());
      // generate types the length into whichever length field is visible, which is the selected
      // generator's own.
      generate(model, 30);
      for (double[] point : view.SequenceTrail.getPoints()) assertTrue(point[1] >= 0 && point[1] < 1);
      assertEquals(30, view.SequenceTrail.getPoints().length);
    }
  }

  @Test
  public void clickingTheSelectedGeneratorClearsItAndHidesGenerate() throws Exception {
    model = start();
    // Linear congruent is selected at start, so this click deselects it, leaving no generator and
    // Generate hidden.
    click(model._view.LinearCongruentGenerate);
    assertFalse(model._view.LinearCongruentGenerate.isSelected());
    assertFalse(model.LinCongruentGen);
    assertFalse(model._view.GenerateButton.isVisible());
  }

  @Test
  public void lengthOutOfRangeBecomesTheMaximumAndTextThatIsNoNumberChangesNothing() throws Exception {
    model = start();
    JTextField length = model._view.LinearCongruentSequenceLengthInput;
    // Each pass first types a valid 1000, so the 100000 checked afterwards cannot be left over
    // from the previous pass. Both 200000 and -5 become 100000 in the model and in the field.
    for (String typed : new String[] {"200000", "-5"}) {
      type(length, "1000");
      type(length, typed);
      assertEquals(100000, model.Ndummy);
      assertEquals("100000", length.getText());
    }
    generate(model, 10);
    // Text that is no number leaves a at 57 and, unlike a number, does not clear the 10 points.
    type(model._view.aField, "five");
    assertEquals(57, model.a);
    assertEquals(10, model._view.SequenceTrail.getPoints().length);
  }

  @Test
  public void resetBringsEverythingBackToTheStart() throws Exception {
    model = start();
    No1_RandomGeneratorTestView view = model._view;
    type(view.aField, "3");
    // Changing a and the generator before generating gives reset parameters, generator, sequence
    // and colour to restore.
    click(view.MersenneGenerate);
    generate(model, 10);
    click(view.ResetButton);
    assertEquals(57, model.a);
    assertEquals("57", view.aField.getText());
    assertEquals("1000", view.LinearCongruentSequenceLengthInput.getText());
    assertTrue(model.LinCongruentGen && view.LinearCongruentGenerate.isSelected());
    assertFalse(model.MersenneTwisterGen || view.MersenneGenerate.isSelected());
    assertEquals(0, view.SequenceTrail.getPoints().length);
    assertEquals(new Color(255, 100, 100), view.SequenceTrail.color);
    assertFalse(view.TestButton.isVisible());
  }

  @Test
  public void closingTheMainWindowEndsTheProgram() throws Exception {
    // Runs Driver.main in a new JVM with this classpath. It starts the program, closes the main
    // window and, if still alive 20 s later, exits with 3. Exit code 0 within 60 s means closing
    // the window ended the process.
    Process program = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), Driver.class.getName()).inheritIO().start();
    assertTrue(program.waitFor(60, TimeUnit.SECONDS));
    assertEquals(0, program.exitValue());
  }
}
