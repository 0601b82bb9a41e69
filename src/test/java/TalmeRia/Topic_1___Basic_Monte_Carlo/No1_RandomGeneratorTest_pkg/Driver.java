package TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the program as a user would: starts it as main joins it, types into its fields, clicks
 * its buttons and waits for the sequence.
 */
final class Driver {
  private Driver() { }

  /** What main does, keeping the model. */
  static No1_RandomGeneratorTest start(String... args) {
    assertTrue(No1_RandomGeneratorTest._common_initialization(args));
    return new No1_RandomGeneratorTest(args);
  }

  static void onEdt(Runnable runnable) throws Exception { SwingUtilities.invokeAndWait(runnable); }

  /** Types the text into the field and presses Enter. */
  static void type(JTextField field, String text) throws Exception {
    onEdt(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  static void click(AbstractButton button) throws Exception { onEdt(button::doClick); }

  static void close(Frame frame) throws Exception {
    onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
  }

  static void waitFor(BooleanSupplier condition) throws Exception {
    for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(20)) {
      final boolean[] met = new boolean[1];
      onEdt(() -> met[0] = condition.getAsBoolean());
      if (met[0]) return;
    }
    fail("Timed out");
  }

  /** Types N into the length field shown, clicks Generate Sequence and waits until Test Sequence shows. */
  static void generate(No1_RandomGeneratorTest model, int n) throws Exception {
    No1_RandomGeneratorTestView view = model._view;
    for (JTextField field : new JTextField[] {view.LinearCongruentSequenceLengthInput,
        view.MersenneSequenceLengthInput, view.BasicSequenceLengthInput}) {
      if (field.isVisible()) type(field, String.valueOf(n));
    }
    click(view.GenerateButton);
    waitFor(() -> model.i == n && view.TestButton.isVisible());
  }

  static void stop(No1_RandomGeneratorTest model) throws Exception {
    if (model != null) onEdt(() -> model._getSimulation().onExit());
  }

  static Stream<Frame> showingFrames(String title) {
    return Arrays.stream(Frame.getFrames()).filter(frame -> frame.isShowing() && title.equals(frame.getTitle()));
  }

  static Frame showingFrame(String title) { return showingFrames(title).findFirst().orElse(null); }

  /** A child process: starts the program, closes its main window, and exits with 3 if still alive. */
  public static void main(String[] args) throws Exception {
    No1_RandomGeneratorTest.main(args);
    close(showingFrame("Random Generator Test - Random Sequence Frame"));
    Thread.sleep(20000);
    System.exit(3);
  }
}
