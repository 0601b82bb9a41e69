package TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * No1_RandomGeneratorTestApplet is the Applet model class for the
 * Easy Java Simulations simulation
 * named "No1_RandomGeneratorTest".
 *
 */
public class No1_RandomGeneratorTestApplet extends LauncherApplet {

  /**
   * Static initializer.
   */
  static {
    // These flags are set in the static initializer so they are in place before any applet
    // instance loads the tools.
    OSPRuntime.loadTranslatorTool = false; // change to true if translations actions are needed
    OSPRuntime.loadExportTool = false; // change to true if exporting is needed
  }

  /**
   * Initializes the applet.
   */
  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/Honours Computational Physics/Topic 1 - Basic Monte Carlo/"); // path to model
    ResourceLoader.addSearchPath(getCodeBase()+No1_RandomGeneratorTest._getModelDirectory());
    ResourceLoader.addSearchPath(No1_RandomGeneratorTest._getModelDirectory());

    // Declare here the html pages associated with this applet
    No1_RandomGeneratorTest._addHtmlPageInfo(
      "Intro Page","_default_","Intro Page",
      "./No1_RandomGeneratorTest_Intro 1.html");

    // With a parent frame, the "PlottingFrame" window name is passed; otherwise the name is null.
    if(getParentFrame()!=null) { // If there is a parent frame, it becomes the parent
      _model = new No1_RandomGeneratorTest(
        "PlottingFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else {   // There is no parent frame
      _model = new No1_RandomGeneratorTest(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // This runs only after _simulation and _view are assigned from the new model.
    _simulation.initEmersion();
  }


  /**
   * Resets model to its initial conditions.
   */
  public void _reset() {
    _model._reset();
  }

  /**
   * Initializes the model.
   */
  public void _initialize() {
    _model._initialize();
  }

  /**
   * Stops the applet.
   */
  public void stop() {
    // Stopping the applet ends the simulation through onExit rather than pausing it.
    _model.getSimulation().onExit();
  }

}
