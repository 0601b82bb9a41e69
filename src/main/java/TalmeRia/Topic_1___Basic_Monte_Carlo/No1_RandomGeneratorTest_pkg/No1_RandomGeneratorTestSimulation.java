/*
 * Builds the simulation wrapper for an EJS model and ties model, simulation and view together. The
 * constructor links model and view, sets frame rate and steps per display, resets, adds the intro
 * description page and picks a locale. getWindowsList and getMainWindow name the two frames, with
 * PlottingFrame as the main one. setViewLocale writes display text, sizes, formats and menu names
 * onto named view elements, then calls the superclass version. initEmersion replaces eMersion with
 * a Moodle connection only when an applet exists and all six required applet parameters are
 * present.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * This class is the simulation for a EJS model.
 * It does three things:
 * 1) Construct the appropriate view
 * 2) Provide a list of windows managed by this simulation
 * 3) Provide the name of the main window (not necessarily the first one)
 */
class No1_RandomGeneratorTestSimulation extends Simulation {
  /**
   * Holds the same view object that is also stored in _model._view, typed as the concrete view so
   * setViewLocale can look up its elements by name.
   */
  private No1_RandomGeneratorTestView mMainView;

  public No1_RandomGeneratorTestSimulation(No1_RandomGeneratorTest _model, String _windowName,
                                           Frame _desktop,
                                           URL _codebase,
                                           boolean autoplayFirst){
    videoUtil = new VideoUtilClass();
		// The flag is true only when the osp_ejs system property is exactly "true"; calling equals
		// on the literal keeps an unset property from throwing, and any exception, such as a
		// SecurityException from System.getProperty, falls back to false.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs")));}
    	catch(Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    // Model and simulation point at each other, and this happens after setModel and before the
    // view is built, so the view's constructor receives a simulation that already holds its model.
    _model._simulation = this;
    // The chained assignment stores one view instance both in the model and in mMainView.
    mMainView = _model._view = new No1_RandomGeneratorTestView(this,_windowName,_desktop);
    setView(_model._view);
    // In applet mode the frame handed to the applet is PlottingFrame, the same name getMainWindow
    // returns.
    if(_model._isApplet()) {
      _model._getApplet().captureWindow(_model,"PlottingFrame");
    }
    setFPS(25); // This is the desired FPS rate
    // Steps per display comes from the model rather than a fixed value here, unlike the frame rate
    // on the line above.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches end with autoplay off and one reset; the only difference is that with
    // autoplayFirst, autoplay is disabled before the reset instead of after it.
    if(autoplayFirst) {
      setAutoplay(false);
      reset();
    }
    else { reset(); setAutoplay(false); }
    // The description panel is rebuilt right after the page is added so that the new page is part
    // of it.
    addDescriptionPage("Intro Page",647,300,true);
    recreateDescriptionPanel();
    // The applet's locale parameter wins when an applet exists and sets it; otherwise the
    // simulation's current locale item is applied again.
    if(_model._getApplet() != null && _model._getApplet().getParameter("locale") != null) setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    else setLocaleItem(getLocaleItem(),false);
  }
  /**
   * A new list is built on every call, in the order PlottingFrame then AnalysisFrame; these names
   * must match the frame elements configured in setViewLocale.
   */
  @Override
  public List<String> getWindowsList() {
    List<String> windowsList = new ArrayList<>();
    windowsList.add("PlottingFrame");
    windowsList.add("AnalysisFrame");
    return windowsList;
  }
  /**
   * PlottingFrame is reported as the main window even though the list also holds AnalysisFrame.
   */
  @Override
  public String getMainWindow() { return "PlottingFrame"; }
  /**
   * Each element is found by its name in the view, and the chained setProperty calls write its
   * display values; a name that does not match an element in the view breaks that chain.
   */
  @Override
  protected void setViewLocale() {
    mMainView.getConfigurableElement("PlottingFrame")
      .setProperty("title","Random Generator Test - Random Sequence Frame")
      .setProperty("size","820,658");
    // Lookups with no setProperty call, like this one, only fetch the element and set nothing on
    // it.
    mMainView.getConfigurableElement("MainPanel");
    mMainView.getConfigurableElement("SequencePlottingPanel")
      .setProperty("menuName","Sequence Plotting Panel")
      .setProperty("titleX","Sequence Number")
      .setProperty("titleY","Random Number x");
    mMainView.getConfigurableElement("SequenceTrail")
      .setProperty("menuName","Sequence Trail");
    mMainView.getConfigurableElement("SpacerPanel")
      .setProperty("size","660,20");
    mMainView.getConfigurableElement("GeneratorSelectionPanel")
      .setProperty("size","0,220");
    mMainView.getConfigurableElement("MersennePanel");
    mMainView.getConfigurableElement("MersenneGenerate")
      .setProperty("text","Mersenne Twister Generator");
    mMainView.getConfigurableElement("MersenneSequenceLengthLabel")
      .setProperty("text"," N (# of Randoms): ");
    mMainView.getConfigurableElement("MersenneSequenceLengthInput")
      .setProperty("format","#");
    mMainView.getConfigurableElement("BasicPanel");
    mMainView.getConfigurableElement("CompGenerate")
      .setProperty("text","Basic Java Built-in Generator ( Math.random() )");
    mMainView.getConfigurableElement("BasicSequenceLengthLabel")
      .setProperty("text"," N (# of Randoms): ");
    mMainView.getConfigurableElement("BasicSequenceLengthInput")
      .setProperty("format","#");
    mMainView.getConfigurableElement("CongruentPanel");
    mMainView.getConfigurableElement("LinearCongruentGenerate")
      .setProperty("text","Linear Congruential Generator");
    mMainView.getConfigurableElement("FormulaPanel");
    // The label only shows the linear congruential rule as text. For example, with a = 5, c = 1, M
    // = 16 and seed r = 1, the next r is (5*1+1) mod 16 = 6, giving x = 6/16 = 0.375.
    mMainView.getConfigurableElement("FormulaLabel")
      .setProperty("text","x_(n+1) = r_(n+1)/M  where  r_(n+1) = [ a * r_n + c ] mod M");
    mMainView.getConfigurableElement("ManualInputPanel");
    mMainView.getConfigurableElement("aLabel")
      .setProperty("text","a = ");
    mMainView.getConfigurableElement("aField")
      .setProperty("format","###");
    mMainView.getConfigurableElement("cLabel")
      .setProperty("text"," c = ");
    mMainView.getConfigurableElement("cField")
      .setProperty("format","###");
    mMainView.getConfigurableElement("MLabel")
      .setProperty("text"," M = ");
    mMainView.getConfigurableElement("MField")
      .setProperty("format","###");
    mMainView.getConfigurableElement("r1Label")
      .setProperty("text"," seed = ");
    mMainView.getConfigurableElement("r1Field")
      .setProperty("format","###");
    mMainView.getConfigurableElement("LinearCongruentSequenceLengthLabel")
      .setProperty("text","  N (# of Randoms): ");
    mMainView.getConfigurableElement("LinearCongruentSequenceLengthInput")
      .setProperty("format","#");
    mMainView.getConfigurableElement("ResetPanel");
    mMainView.getConfigurableElement("GenerateButton")
      .setProperty("text","Generate Sequence")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("size","225,35");
    mMainView.getConfigurableElement("ResetButton")
      .setProperty("text","Reset")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("size","200,35");
    mMainView.getConfigurableElement("TestButton")
      .setProperty("text"," Test Sequence ")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
      .setProperty("size","210,35");
    // The second frame, with the moment, correlation and scatter panels, is set up here under the
    // name AnalysisFrame from getWindowsList.
    mMainView.getConfigurableElement("AnalysisFrame")
      .setProperty("title","Random Generator Test - Sequence Testing Frame")
      .setProperty("size","568,671");
    mMainView.getConfigurableElement("UpperPlotPanel");
    mMainView.getConfigurableElement("LeftPanel");
    mMainView.getConfigurableElement("LeftBlankPanel")
      .setProperty("size","200,20");
    mMainView.getConfigurableElement("LeftButtonPanel");
    mMainView.getConfigurableElement("kFieldLabel")
      .setProperty("text","Moment k: ");
    mMainView.getConfigurableElement("kField")
      .setProperty("format","###");
    mMainView.getConfigurableElement("MomentPlottingPanel")
      .setProperty("menuName","Sequence Moment Plotting Panel")
      .setProperty("titleX","N")
      .setProperty("titleY","kth Moment");
    mMainView.getConfigurableElement("MomentAnalyticCurve");
    mMainView.getConfigurableElement("MomentTrail")
      .setProperty("menuName","Moment Trail");
    mMainView.getConfigurableElement("MomentUpperBoundTrace")
      .setProperty("menuName","Moment Upper Bound Trace");
    mMainView.getConfigurableElement("MomentLowerBoundTrace")
      .setProperty("menuName","Moment Lower Bound Trace");
    mMainView.getConfigurableElement("RightPanel");
    mMainView.getConfigurableElement("RightBlankPanel")
      .setProperty("size","200,20");
    mMainView.getConfigurableElement("RightButtonPanel");
    mMainView.getConfigurableElement("CorrFieldLabel")
      .setProperty("text","Correlation Gap l: ");
    mMainView.getConfigurableElement("CorrField")
      .setProperty("format","###");
    mMainView.getConfigurableElement("CorrPlottingPanel")
      .setProperty("menuName","Sequence Correlation Plotting Panel")
      .setProperty("titleX","N")
      .setProperty("titleY","C(l)");
    mMainView.getConfigurableElement("CorrelationAnalyticCurve");
    mMainView.getConfigurableElement("CorrelationTrail")
      .setProperty("menuName","Correlation Trail");
    mMainView.getConfigurableElement("CorrelationUpperBoundTrace")
      .setProperty("menuName","Correlation Upper Bound Trace");
    mMainView.getConfigurableElement("CorrelationLowerBoundTrace")
      .setProperty("menuName","Correlation Lower Bound Trace");
    mMainView.getConfigurableElement("ScatterPlottingPanel")
      .setProperty("menuName","Sequence Scatter Plotting Panel")
      .setProperty("titleX","x_{2i}")
      .setProperty("titleY","x_{2i+1}");
    mMainView.getConfigurableElement("ScatterPlotTrace")
      .setProperty("menuName","Scatter Plot Trace");
    // The superclass version runs last, after every element above has its properties set.
    super.setViewLocale();
  }
  /**
   * The applet returned by the superclass is passed back unchanged; only eMersion may be replaced
   * here.
   */
  @Override
  public LauncherApplet initEmersion() {
    LauncherApplet applet = super.initEmersion();
    if(applet!=null) {
      // All six parameters must be non-null; if any one is missing, eMersion keeps whatever value
      // it already had before this method.
      if(applet.getParameter("moodle_upload_file")!=null && applet.getParameter("ejsapp_id")!=null && applet.getParameter("user_id")!=null && applet.getParameter("context_id")!=null && applet.getParameter("language")!=null && applet.getParameter("username")!=null) {
        eMersion = new MoodleConnection(applet,this);
      }
    }
    return applet;
  }
}
