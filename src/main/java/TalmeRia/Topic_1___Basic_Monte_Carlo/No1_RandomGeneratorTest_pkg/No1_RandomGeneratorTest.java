package TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.apache.commons.math3.random.BitsStreamGenerator;
import org.apache.commons.math3.random.MersenneTwister;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * No1_RandomGeneratorTest is the model class for the
 * Easy Java Simulations simulation
 * named "No1_RandomGeneratorTest".
 *
 */

public class No1_RandomGeneratorTest extends Model {
  /**
   * The variable for the simulation.
   */
  public No1_RandomGeneratorTestSimulation _simulation = null;
  /**
   * The view for the simulation.
   */
  public No1_RandomGeneratorTestView _view = null;
  /**
   * The model for the simulation.
   */
  public No1_RandomGeneratorTest _model = this;

  /** Map of HtmlPageInfo objects indexed by page id. */
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap;

  /**
   * Adds an extra locale-related html page to the documentation information for
   * the simulation.
   *
   * @param pageId     the identifying key of the html page
   * @param localeId   the identifying key of the locale it is targeted for
   * @param pageTitle  the page title
   * @param htmlFileName the page url
   */
  static public void _addHtmlPageInfo(String pageId, String localeId, String pageTitle, String htmlFileName) {
    // The set for a page id is created on first use. It stays stored even when the locale is
    // unknown and nothing is added to it.
    Set<HtmlPageInfo> pagesInfo = __htmlPagesMap.get(pageId);
    if (pagesInfo == null) {
      pagesInfo = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(pageId, pagesInfo);
    }
    LocaleItem item = LocaleItem.getLocaleItem(localeId);
    if (item != null) pagesInfo.add(new HtmlPageInfo(item, pageTitle, htmlFileName));
  }

  /**
   * Returns the HtmlPageInfo object having the specified page id and locale item.
   * If not, the default id is used instead.
   *
   * @param pageId the id of the page
   * @param item   the locale item -or null for the default
   * @return the HtmlPageInfo object available, or null if not.
   */
  static public HtmlPageInfo _getHtmlPageClassInfo(String pageId, LocaleItem item) {
    Set<HtmlPageInfo> pagesInfo = __htmlPagesMap.get(pageId);
    if (pagesInfo==null) return null;
    HtmlPageInfo out = null;
    // An exact locale match returns at once. Otherwise the default-locale entry seen last in
    // iteration is returned, and HashSet order is unspecified.
    for (HtmlPageInfo info : pagesInfo) {
      if (info.getLocaleItem().isDefaultItem()) out = info;
      if (info.getLocaleItem().equals(item)) return info;
    }
    return out;
  }

  /**
   * {@inheritDoc}
   */
  public HtmlPageInfo _getHtmlPageInfo(String pageId, LocaleItem item) {
    return _getHtmlPageClassInfo(pageId, item);
  }

  /**
   * Returns the absolute path of the simulation file.
   *
   * @return the String value for the path
   */
  static public String _getEjsModel() {
    return "/Honours Computational Physics/Topic 1 - Basic Monte Carlo/No1_RandomGeneratorTest.ejs";
  }

  /**
   * Returns the model directory.
   *
   * @return the String value for the path
   */
  static public String _getModelDirectory() {
    return "Honours Computational Physics/Topic 1 - Basic Monte Carlo/";
  }

  /**
   * Returns the preferred size of the applet.
   *
   * @return the preferred applet dimensions
   */
  static public Dimension _getEjsAppletDimension() {
    return new Dimension(820, 681);
  }

  /**
   * Returns a set with the resources required by the simulation.
   * The resources files must be in the same or a descendant directory
   * of the model's path returned by _getModelDirectory().
   *
   * @return a Set with the names of the resources files
   */
  static public Set<String> _getEjsResources() {
    return new HashSet<String>();
  }

  /**
   * Performs initial common tasks for the application and applet versions of the model.
   *
   * @param args A possible list of arguments
   * @return whether successful
   */
  static public boolean _common_initialization(String[] args) { // return false to abort
    String lookAndFeel = null;
    boolean decorate = true;
    if (args!=null) {  // Look for relevant arguments
      for (int a=0;a<args.length;a++) { 
        // The value is the following argument, and `++a` makes the loop skip it. The flag
        // therefore must not be the last argument.
        if (args[a].equals("-_lookAndFeel")) lookAndFeel = args[++a];
        else if (args[a].equals("-_decorateWindows")) decorate = true;
        else if (args[a].equals("-_doNotDecorateWindows")) decorate = false;
      }
    }
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorate,lookAndFeel);
    ResourceLoader.addSearchPath(_getModelDirectory());
    boolean foundLibrary = false;
    // First see if the system variable is set
    try {
        if("true".equals(System.getProperty("org.osp.launcher"))) {
            OSPRuntime.setLauncherMode(true);
        }
    } catch (Exception exc) { }
    try {
        // Only the property's presence matters here; its value is ignored.
        if(System.getProperty("osp_ejs")!=null) {
          Simulation.setPathToLibrary("C:/Program Files (x86)/EJS_5.0 beta/bin/config/");
          foundLibrary = true;
        }
    } catch (Exception exc) { foundLibrary = false; }

    try { // Creates the control panel in the specified screen
      // A missing or non-numeric "screen" property throws inside parseInt and is swallowed,
      // leaving the default screen unchanged.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception exc) { } 

    // Whichever branch ran above, the library path is set before the model is built.
    if (!foundLibrary) Simulation.setPathToLibrary("C:/Program Files (x86)/EJS_5.0 beta/bin/config/");
    // Declare here the html pages associated with this simulation
    No1_RandomGeneratorTest._addHtmlPageInfo(
      "Intro Page","_default_","Intro Page",
      "./No1_RandomGeneratorTest_Intro 1.html");

    return true;
  }

  /**
   * Main method for the Application version
   *
   * @param args A possible list of arguments
   */
  public static void main(String args[]) {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return; 
      System.exit(-1);
    }
    new No1_RandomGeneratorTest(args);
  }

  /**
   * Entry point for this simulation's panel.
   *
   * @param args A possible list of arguments
   * @param frame a JFrame
   * @return JComponent for the model frame
   */
  public static JComponent getModelPane(String[] args,JFrame frame) {
    if (!_common_initialization(args)) {
      return null;
    }
    return (JComponent) new No1_RandomGeneratorTest("PlottingFrame",frame,null,null,args,true)._getView().getComponent("PlottingFrame"); 
  }

  /**
   * Constructs a No1_RandomGeneratorTest model.
   */
  public No1_RandomGeneratorTest() {
    this(null,null,null,null,null,false);
  }

  /**
   * Constructs a No1_RandomGeneratorTest model.
   *
   * @param arguments a set of arguments
   */
  public No1_RandomGeneratorTest(String[] arguments) {
    this(null,null,null,null,arguments,true);
  }

  /**
   * Constructs a No1_RandomGeneratorTest model.
   *
   * @param windowName the window whose contents go into the parent frame
   * @param _frame A parent frame
   * @param _codeBase the applet directory URL
   * @param applet A parent applet
   * @param arguments a set of arguments
   * @param autoplayFirst whether autoplay is set before the first reset
   */
  public No1_RandomGeneratorTest(String windowName,Frame _frame,URL _codeBase,LauncherApplet applet,String[] arguments,boolean autoplayFirst) {
    super();
    // The control window stays hidden while the simulation and view are constructed, and is
    // released afterwards.
    ControlWindow.setKeepHidden(true);
    __theArguments = arguments;
    __theApplet = applet;
    NumberFormat defaultFormat = NumberFormat.getInstance();
    if (defaultFormat instanceof DecimalFormat) {
      java.text.DecimalFormatSymbols symbol = ((DecimalFormat) defaultFormat).getDecimalFormatSymbols();
      symbol.setDecimalSeparator('.');
      ((DecimalFormat) defaultFormat).setDecimalFormatSymbols(symbol);
    }
    _simulation  = new No1_RandomGeneratorTestSimulation(this,windowName,_frame,_codeBase,autoplayFirst);
    _simulation.processArguments(arguments);
    ControlWindow.setKeepHidden(false);
  }

  /**
   * Returns the path to the simulation model.
   *
   * @return the String value of the path
   */
  public String _getClassEjsModel() {
    return _getEjsModel();
  }

  /**
   * Returns the set of resources.
   * The resource files must be in the same or a descendant directory
   * of the model's path returned by _getModelDirectory().
   *
   * @return the Set of String names of the resources files
   */
  public Set<String> _getClassEjsResources() {
    return _getEjsResources();
  }

  /**
   * Returns the model directory.
   *
   * @return the String value for the path
   */
  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }

  /**
   * Returns the main view of the simulation.
   *
   * @return the View for the simulation
   */
  public View _getView() { return _view; }

  /**
   * Returns the simulation.
   *
   * @return the Simulation for the simulation
   */
  public Simulation _getSimulation() { return _simulation; }

  /**
  * Returns the preferred number of steps per display.
  * @return int
  */
  public int _getPreferredStepsPerDisplay() {
    return 10;
  }

  /**
   * Sets the default values for the Model.
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    // The sequence arrays are sized once by Nmax, so N must never exceed Nmax. The length-input
    // handlers clamp Ndummy for this reason.
    Nmax = 100000;
    N = 1000;
    Ndummy = 1000;
    x = new double[Nmax];
    i = 0;

    MersenneTwisterGen = false;
    BasicBuiltInGen = false;
    LinCongruentGen = true;

    showCalcFrame = false;
    showCalc = false;
    canGenerate = false;

    LinCongruentColour = new Color(255,100,100);
    TraceColour = new Color(255,255,255);

    // Built with no seed, so each reset starts a different Mersenne sequence.
    MersenneGen = new MersenneTwister();
    // These are the starting parameters of r(n+1) = (a*r(n) + c) mod M. With a=57, c=1, M=256 and
    // r1=10: x0 = 10/256 ≈ 0.039, r = 571 mod 256 = 59, x1 = 59/256 ≈ 0.230. At most M distinct
    // values occur before the sequence repeats.
    a = 57;
    c = 1;
    M = 256;
    r1 = 10;
    r = new int[Nmax];

    k = 1;
    gap = 1;

  }

  /**
   * Initializes the solvers of the different tasks in the simulation.
   */
  public void _initializeSolvers() {
  }

  /**
   * Initializes the variables, customizes the tasks and initializes the solvers of the simulation.
   */
  public void _initializeModel() {
    __shouldBreak = false;
    if(_isEnabled_initialization1) _initialization1();
    if(__shouldBreak) return;
    _initializeSolvers();
  }

  /**
   * Modifies variables when the solvers reset.
   */
  public void _automaticResetSolvers() {
  }

  /**
   * Forces the solvers to reset.
   */
  public void _resetSolvers() {
  }

  /**
   * Modifies the value of the variables in each step.
   */
  public void _stepModel() {
    __shouldBreak = false;
    if(_isEnabled_evolution1) _evolution1();
    if(__shouldBreak) return;
  }

  /**
   * Executes the tasks associated with the simulation.
   */
  public void _updateModel() {
    __shouldBreak = false;
    if(_isEnabled_constraints1) _constraints1();
    if(__shouldBreak) return;
  }

  /**
   * Ends the simulation and releases the sequence arrays.
   */
  public void _freeMemory() {
    // This leaves x and r null, so the model must not be stepped again until _resetModel rebuilds
    // them.
    getSimulation().setEnded();
    x = null;
    r = null;
    System.gc();
  }

    /**
     * These initial values duplicate the ones in _resetModel; the two must be kept in step.
     */
    public int Nmax = 100000;
    public int N = 1000;
    public int Ndummy = 1000;
    public double x[];
    public int i = 0;

    public boolean MersenneTwisterGen = false;
    public boolean BasicBuiltInGen = false;
    public boolean LinCongruentGen = true;
    public boolean showCalcFrame = false;
    public boolean showCalc = false;
    public boolean canGenerate = false;

    public Object LinCongruentColour = new Color(255,100,100);
    public Object TraceColour = new Color(255,255,255);

    public BitsStreamGenerator MersenneGen = new MersenneTwister();
    public int a = 57;
    public int c = 1;
    public int M = 256;
    public int r1 = 10;
    public int r[];

    public int k = 1;
    public int gap = 1;


  static {
    ToolForData.setTool(new ToolForDataFull());
    __translatorUtil = new TranslatorUtil();
    __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
  }

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  // sets the page enabled
  public void _setPageEnabled(String pageName, boolean enabled) {
    boolean found = false;
    if("Init Page".equals(pageName)) {
      found = true;
      _isEnabled_initialization1 = enabled;
    }
    if("Evol Page".equals(pageName)) {
      found = true;
      _isEnabled_evolution1 = enabled;
    }
    if("FixRel Page".equals(pageName)) {
      found = true;
      _isEnabled_constraints1 = enabled;
    }
    // An unknown page name only prints a warning, and no page is changed.
    if(!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }

  public void _initialization1() {
    TraceColour = new Color(255,255,255);
    LinCongruentColour = new Color(255,100,100);

  }


  /**
   * Each step adds at most one value, so filling the sequence takes N steps. Built-in takes
   * priority, then Mersenne. The congruential branch runs whenever neither of those flags is set.
   */
  public void _evolution1() {

        if (BasicBuiltInGen)
        {
            if (i < N)
            {
                x[i] = Math.random();
                _view.SequenceTrail.addPoint(i,x[i]);
                i++;
            }
        }
        else if (MersenneTwisterGen)
        {
            if (i < N)
            {
                x[i] = MersenneGen.nextDouble();
                _view.SequenceTrail.addPoint(i,x[i]);
                i++;
            }
        }
        else
        {
            // The first value is the seed itself rather than a product of the recurrence.
            if (i == 0 && N > 0)
            {
                r[0] = r1;
                x[0] = (double) r1 / M;
                _view.SequenceTrail.addPoint(0,x[0]);
                i++;
            }
            else
            {
                if (i < N)
                {
                    // `a*r[i-1] + c` is taken in a long, which it always fits, and its floor
                    // remainder stays in [0, M) for any M > 0.
                    r[i] = Math.floorMod((long) a * r[i - 1] + c, M);
                    x[i] = ((double) r[i] / M); //normalised to [0,1)
                    _view.SequenceTrail.addPoint(i,x[i]);
                    i++;
                }
            }
        }
  }


  public void _constraints1() {


        // The calculation prompt appears only once the whole sequence exists and no calculation
        // frame is open.
        if (i == N)
            showCalc = true;
        else
            showCalc = false;

        if (showCalcFrame)
            showCalc = false;

        // The colour test checks the congruential flag before the Mersenne flag. This order only
        // matters if more than one flag is set, which the on-handlers prevent.
        if (BasicBuiltInGen)
            TraceColour = new Color(0,128,255);
        else if (LinCongruentGen)
            TraceColour = new Color(255,100,100);
        else if (MersenneTwisterGen)
            TraceColour = new Color(255,128,0);

        if (BasicBuiltInGen || MersenneTwisterGen || (LinCongruentGen && M > 0))
            canGenerate = true;
        else
            canGenerate = false;


  }

  /**
   * For each prefix length n = j+1, this plots the mean of x^mo over x[0..j], which costs O(N²).
   * For uniform values on [0,1), E[x^k] = 1/(k+1) and Var = 1/(2k+1) − 1/(k+1)². The band is
   * ±sqrt(Var)/sqrt(n). Example for k=1: 1/3 − 1/4 = 1/12, giving a band of 0.5 ± 0.289/sqrt(n).
   */
  public void GenerateMoment(int mo) // k moment
    {
        for (int j = 0; j < N; j++)
        {
            double m = 0;
            for (int s = 0; s <= j; s++) // running mean of x^mo over the first j+1 values
            {
                m += 1 / ((double)j + 1) * Math.pow(x[s],mo);
            }
            _view.MomentTrail.addPoint(j + 1,m);

            // Bound points are added only every 30th prefix, at n = 1, 31, 61, and so on.
            if (j % 30 == 0)
            {
                double sigma = ((1 / (Math.sqrt((double)j + 1))) * Math.sqrt(1 / ((double)(2 * mo) + 1) - (Math.pow((1 / ((double)mo + 1)), 2))));
                _view.MomentUpperBoundTrace.addPoint(j + 1,(1 / ((double)mo + 1)) + sigma);
                _view.MomentLowerBoundTrace.addPoint(j + 1,(1 / ((double)mo + 1)) - sigma);
            }

        }
  }

  /**
   * This plots the running mean of x[s]*x[s+ga], which is expected to be 0.25 for independent
   * uniform values. The limit N−ga keeps s+ga ≤ N−1, and when ga ≥ N nothing is plotted. ga must
   * not be negative.
   */
  public void GenerateCorrelation(int ga)
    {

        for (int j = 0; j < (N - ga); j++)
        {
            double R = 0;
            for (int s = 0; s <= j; s++)
            {
                R += ((1 / ((double)j + 1)) * (x[s] * x[(s + ga)]));
            }
            _view.CorrelationTrail.addPoint(j + 1,R);

            if (j % 30 == 0)
            {
                // The band half-width is sqrt(1/24)/sqrt(n), independent of the gap.
                double sigma1 = (Math.sqrt((1 / 24.0)) / Math.sqrt((double)j + 1));
                _view.CorrelationUpperBoundTrace.addPoint(j + 1,0.25 + sigma1);
                _view.CorrelationLowerBoundTrace.addPoint(j + 1,0.25 - sigma1);
            }

        }
  }


  public void ScatterPlot()
    {
        // The points are non-overlapping consecutive pairs (x0,x1), (x2,x3), and so on. That gives
        // N/2 points, and an odd last value is dropped.
        for (int z = 0; (2 * z + 1) < N; z++)
        {
            double X = x[2 * z];
            double Y = x[2 * z + 1];

            _view.ScatterPlotTrace.addPoint(X,Y);
        }

    }


    /**
     * All Nmax entries are zeroed, so statistics taken before generation finishes see zeros beyond
     * index i.
     */
    public void ResetArrays() {
        for (int m = 0; m < Nmax; m++)
        {
            r[m] = 0;
            x[m] = 0;
        }

        _view.resetTraces();

        i = 0;
        showCalcFrame = false;
        _pause();

    }

  public void _method_for_MersenneGenerate_action() {
        ResetArrays();
        _pause();

  }
  public void _method_for_MersenneGenerate_actionon() {
        LinCongruentGen = false;
        MersenneTwisterGen = true;
        BasicBuiltInGen = false;

  }
  public void _method_for_MersenneGenerate_actionoff() {
        MersenneTwisterGen = false;


  }
  public void _method_for_MersenneSequenceLengthInput_action() {
        // Out-of-range lengths, including negative ones, become Nmax rather than 0. A length of 0
        // is allowed and generates nothing.
        if (Ndummy > Nmax || Ndummy < 0)
            Ndummy = Nmax;
        ResetArrays();


  }
  public void _method_for_CompGenerate_action() {
        ResetArrays();
        _pause();

  }
  public void _method_for_CompGenerate_actionon() {
        LinCongruentGen = false;
        MersenneTwisterGen = false;
        BasicBuiltInGen = true;

  }
  public void _method_for_CompGenerate_actionoff() {
        BasicBuiltInGen = false;

  }
  public void _method_for_BasicSequenceLengthInput_action() {
        if (Ndummy > Nmax || Ndummy < 0)
            Ndummy = Nmax;
        ResetArrays();

  }
  public void _method_for_LinearCongruentGenerate_action() {
        ResetArrays();
        _pause();

  }
  public void _method_for_LinearCongruentGenerate_actionon() {
        LinCongruentGen = true;
        BasicBuiltInGen = false;
        MersenneTwisterGen = false;

  }
  public void _method_for_LinearCongruentGenerate_actionoff() {
        LinCongruentGen = false;

  }
  /**
   * Changing any congruential parameter discards the current sequence.
   */
  public void _method_for_aField_action() {
        ResetArrays();

  }
  public void _method_for_cField_action() {
        ResetArrays();

  }
  public void _method_for_MField_action() {
        ResetArrays();

  }
  public void _method_for_r1Field_action() {
        ResetArrays();

  }
  public void _method_for_LinearCongruentSequenceLengthInput_action() {
        if (Ndummy > Nmax || Ndummy < 0)
            Ndummy = Nmax;
        ResetArrays();

  }
  public void _method_for_GenerateButton_action() {
        ResetArrays();
        // A typed length takes effect only here. The arrays are cleared first, then N is taken
        // from Ndummy.
        N = Ndummy;
        i = 0;

  _play();
  }
  public void _method_for_ResetButton_action() {
        ResetArrays();

  _reset();
  }
  public void _method_for_TestButton_action() {
        // The data traces and the bound traces are cleared, so a second test draws them afresh.
        _view.MomentTrail.clear();
        _view.MomentUpperBoundTrace.clear();
        _view.MomentLowerBoundTrace.clear();
        _view.CorrelationTrail.clear();
        _view.CorrelationUpperBoundTrace.clear();
        _view.CorrelationLowerBoundTrace.clear();
        _view.ScatterPlotTrace.clear();

        showCalcFrame = true;
        showCalc = false;

        // The statistics read x[0..N-1] whether or not generation has reached N.
        GenerateCorrelation(gap);
        GenerateMoment(k);

        ScatterPlot();

  }
  public void _method_for_kField_action() {
        // The moment bounds depend on k, so they are cleared along with the trail.
        _view.MomentTrail.clear();
        _view.MomentUpperBoundTrace.clear();
        _view.MomentLowerBoundTrace.clear();
        GenerateMoment(k);

  }
  public void _method_for_CorrField_action() {
        // The correlation bounds are drawn again with the trail, so they are cleared along with it.
        _view.CorrelationTrail.clear();
        _view.CorrelationUpperBoundTrace.clear();
        _view.CorrelationLowerBoundTrace.clear();
        GenerateCorrelation(gap);

  }
}
