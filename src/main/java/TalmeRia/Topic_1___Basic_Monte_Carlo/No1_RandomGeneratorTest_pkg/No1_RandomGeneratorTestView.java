/*
 * Builds the two-window Swing interface of a random-number-generator test with the EJS control
 * library and keeps it in step with the model's public fields. The constructor links view and
 * model, creates every element on the Swing event thread, and then registers 21 variable names
 * with addListener. Values move through three methods. read(String) copies one GUI value into the
 * matching model field. propagateValues pushes model fields out to the GUI. blockVariable stops
 * one name from being pushed until read or reset re-enables it. reset re-applies the fixed
 * appearance properties and then delegates to EjsControl.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

/**
 * Acts as the View for one simulation. It inherits the element registry, the named-variable store
 * and the property parsing from EjsControl. This class only names the elements, sets their
 * properties and copies values between the model's fields and those named variables.
 */
class No1_RandomGeneratorTestView extends EjsControl implements View {

    /**
     * Set once in the constructor and later read by propagateValues, which takes the playing and
     * paused state from it.
     */
    private No1_RandomGeneratorTestSimulation _simulation = null;
    /**
     * Every value that read(String) gets from the GUI is written into this model's public fields,
     * and propagateValues reads the same fields back out.
     */
    private No1_RandomGeneratorTest _model = null;


    // VARIABLE DECLARATION

    public Component PlottingFrame;
    /**
     * Each public element field holds the Swing or drawing object that getObject returns in
     * createControl or createControl50. The fields stay null until createControl has run. Frames
     * are typed only as Component.
     */
    public javax.swing.JPanel MainPanel;
    /**
     * Bound to the element named SequencePlottingPanel, which holds SequenceTrail and has fixed 0
     * to 1 limits on its y axis.
     */
    public org.opensourcephysics.drawing2d.PlottingPanel2D
            SequencePlottingPanel;
    /**
     * The line colour of this trail comes from the variable TraceColour. No point data is set
     * anywhere in this view.
     */
    public org.opensourcephysics.drawing2d.ElementTrail SequenceTrail;
    public javax.swing.JPanel SpacerPanel;
    public javax.swing.JPanel GeneratorSelectionPanel;
    public javax.swing.JPanel MersennePanel;
    /**
     * This radio button is bound to MersenneTwisterGen. Its action, actionon and actionoff strings
     * call methods on the model.
     */
    public javax.swing.JRadioButton MersenneGenerate;
    public javax.swing.JLabel MersenneSequenceLengthLabel;
    /**
     * This is one of three parsed number fields that all edit the same variable, Ndummy.
     */
    public javax.swing.JTextField MersenneSequenceLengthInput;
    public javax.swing.JPanel BasicPanel;
    public javax.swing.JRadioButton CompGenerate;
    public javax.swing.JLabel BasicSequenceLengthLabel;
    public javax.swing.JTextField BasicSequenceLengthInput;
    public javax.swing.JPanel CongruentPanel;
    public javax.swing.JRadioButton LinearCongruentGenerate;
    public javax.swing.JPanel FormulaPanel;
    public javax.swing.JLabel FormulaLabel;
    public javax.swing.JPanel ManualInputPanel;
    /**
     * The a, c, M and seed labels and fields are shown only while LinCongruentGen is true.
     */
    public javax.swing.JLabel aLabel;
    public javax.swing.JTextField aField;
    public javax.swing.JLabel cLabel;
    public javax.swing.JTextField cField;
    public javax.swing.JLabel MLabel;
    public javax.swing.JTextField MField;
    public javax.swing.JLabel r1Label;
    public javax.swing.JTextField r1Field;
    public javax.swing.JLabel LinearCongruentSequenceLengthLabel;
    public javax.swing.JTextField LinearCongruentSequenceLengthInput;
    public javax.swing.JPanel ResetPanel;
    /**
     * Shown only while canGenerate is true. Pressing it calls
     * _model._method_for_GenerateButton_action().
     */
    public javax.swing.JButton GenerateButton;
    public javax.swing.JButton ResetButton;
    public javax.swing.JButton TestButton;
    /**
     * The second window. Its visibility is bound to showCalcFrame rather than fixed.
     */
    public Component AnalysisFrame;
    public javax.swing.JPanel UpperPlotPanel;
    public javax.swing.JPanel LeftPanel;
    public javax.swing.JPanel LeftBlankPanel;
    public javax.swing.JPanel LeftButtonPanel;
    public javax.swing.JLabel kFieldLabel;
    /**
     * Edits k with the "###" format. Its action calls _model._method_for_kField_action().
     */
    public javax.swing.JTextField kField;
    public org.opensourcephysics.drawing2d.PlottingPanel2D
            MomentPlottingPanel;
    public org.opensourcephysics.drawing2d.ElementPolygon
            MomentAnalyticCurve;
    public org.opensourcephysics.drawing2d.ElementTrail MomentTrail;
    /**
     * This trace and MomentLowerBoundTrace draw unconnected black one-pixel rectangles, the same
     * style used by the two correlation bound traces.
     */
    public org.opensourcephysics.displayejs.InteractiveTrace
            MomentUpperBoundTrace;
    public org.opensourcephysics.displayejs.InteractiveTrace
            MomentLowerBoundTrace;
    public javax.swing.JPanel RightPanel;
    public javax.swing.JPanel RightBlankPanel;
    public javax.swing.JPanel RightButtonPanel;
    public javax.swing.JLabel CorrFieldLabel;
    /**
     * Edits gap. Its action calls _model._method_for_CorrField_action().
     */
    public javax.swing.JTextField CorrField;
    public org.opensourcephysics.drawing2d.PlottingPanel2D
            CorrPlottingPanel;
    public org.opensourcephysics.drawing2d.ElementPolygon
            CorrelationAnalyticCurve;
    public org.opensourcephysics.drawing2d.ElementTrail CorrelationTrail;
    public org.opensourcephysics.displayejs.InteractiveTrace
            CorrelationUpperBoundTrace;
    public org.opensourcephysics.displayejs.InteractiveTrace
            CorrelationLowerBoundTrace;
    public org.opensourcephysics.drawing2d.PlottingPanel2D
            ScatterPlottingPanel;
    /**
     * The only element in the scatter panel. Both its marker colours come from TraceColour.
     */
    public org.opensourcephysics.displayejs.InteractiveTrace ScatterPlotTrace;


    /**
     * There is one flag per name passed to addListener. While a flag is true, propagateValues
     * pushes that model field to the GUI. blockVariable sets it false. A later read of the same
     * name, or reset, sets it true again. All 21 flags start true.
     */
    private boolean __Nmax_canBeChanged__ = true, __N_canBeChanged__ = true,
            __Ndummy_canBeChanged__ = true, __x_canBeChanged__ = true,
            __i_canBeChanged__ = true, __MersenneTwisterGen_canBeChanged__ = true,
            __BasicBuiltInGen_canBeChanged__ = true,
            __LinCongruentGen_canBeChanged__ = true,
            __showCalcFrame_canBeChanged__ = true, __showCalc_canBeChanged__ = true,
            __canGenerate_canBeChanged__ = true,
            __LinCongruentColour_canBeChanged__ = true,
            __TraceColour_canBeChanged__ = true, __MersenneGen_canBeChanged__ = true,
            __a_canBeChanged__ = true, __c_canBeChanged__ = true,
            __M_canBeChanged__ = true, __r1_canBeChanged__ = true,
            __r_canBeChanged__ = true, __k_canBeChanged__ = true,
            __gap_canBeChanged__ = true;


    // CONSTRUCTOR
    public No1_RandomGeneratorTestView(No1_RandomGeneratorTestSimulation _simulation,
                                       String _name, java.awt.Frame _frame) {
        // EjsControl receives the simulation, the name and the parent frame before any element
        // exists.
        super(_simulation, _name, _frame);
        this._simulation = _simulation;
        // getModel is cast to No1_RandomGeneratorTest. A simulation holding any other model type
        // makes this line throw ClassCastException.
        this._model =
                (No1_RandomGeneratorTest) _simulation.getModel();
        // Gives the model a back-reference, so the model can reach the public element fields
        // declared above.
        this._model._view = this;
        // The action strings set in createControl begin with "_model.", which is the target name
        // registered here. Both targets are added before any element is created.
        addTarget("_simulation", _simulation);
        addTarget("_model", _model);
        // The model's fields are reset before initialize() and before the first update(), so the
        // first values propagated come from the reset state.
        _model._resetModel();
        initialize();
        setUpdateSimulation(false);
        try {
            // Reads the jnlp.codebase system property. When the property is absent, new URL(null)
            // throws MalformedURLException. That exception, like any other here, is caught and
            // ignored, so the codebase is simply not set.
            setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
        } catch (Exception exc) {
        }
        // This update runs before any element exists.
        update();
        // SwingUtilities.invokeAndWait throws an Error if it is called on the event dispatch
        // thread. On that thread createControl therefore runs directly. On any other thread it is
        // queued and waited for.
        if (SwingUtilities.isEventDispatchThread()) createControl();
        else
            try {
                // invokeAndWait blocks until createControl has finished, so the steps after this
                // one see every element already created.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() { createControl(); }
                });
            } catch (InvocationTargetException e) {
                // Both catch blocks only print the stack trace and let the constructor continue.
                // If createControl failed, the element fields it had not yet reached stay null.
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        // Runs after createControl, once every element exists.
        addElementsMenuEntries();
        // The second update runs after the elements exist, so this pass can reach the GUI.
        update();
        // Simulation updates are re-enabled only after the elements and menus exist.
        setUpdateSimulation(true);
        // There are 21 addListener calls, and each name matches a branch in read(String),
        // propagateValues and blockVariable. A new model variable needs a listener here plus a
        // matching branch and flag in those three methods. These calls come last in the
        // constructor.
        addListener("Nmax");
        addListener("N");
        addListener("Ndummy");
        addListener("x");
        addListener("i");
        addListener("MersenneTwisterGen");
        addListener("BasicBuiltInGen");
        addListener("LinCongruentGen");
        addListener("showCalcFrame");
        addListener("showCalc");
        addListener("canGenerate");
        addListener("LinCongruentColour");
        addListener("TraceColour");
        addListener("MersenneGen");
        addListener("a");
        addListener("c");
        addListener("M");
        addListener("r1");
        addListener("r");
        addListener("k");
        addListener("gap");
    }

    /**
     * The no-argument form copies nothing. Only read(String) moves GUI values into the model.
     */
    public void read() {
    }

    /**
     * Each if compares against one name, so a call copies at most one variable. A name outside the
     * 21 does nothing. A matching branch also sets that variable's flag back to true, which ends
     * any block set by blockVariable.
     */
    public void read(String _vars) {
        // getInt reads the GUI-side value named Nmax, and the result is assigned directly to the
        // model field. The same pattern repeats below for the other int variables.
        if ("Nmax".equals(_vars)) {
            _model.Nmax = getInt("Nmax");
            __Nmax_canBeChanged__ = true;
        }
        if ("N".equals(_vars)) {
            _model.N = getInt("N");
            __N_canBeChanged__ = true;
        }
        if ("Ndummy".equals(_vars)) {
            _model.Ndummy = getInt("Ndummy");
            __Ndummy_canBeChanged__ = true;
        }
        // The GUI array is copied element by element into the model's existing array, which keeps
        // the same reference instead of being replaced.
        if ("x".equals(_vars)) {
            double[] _values = (double[]) getValue("x").getObject();
            int _length = _values.length;
            // Caps the copy at the model array's length. For example, 5 GUI values into a model
            // array of 3 copies indices 0 to 2 and drops the rest. 2 GUI values into 3 slots
            // overwrite the first two and leave index 2 unchanged.
            if (_length > _model.x.length) _length = _model.x.length;
            for (int i = 0; i < _length; i++) _model.x[i] = _values[i];
            __x_canBeChanged__ = true;
        }
        if ("i".equals(_vars)) {
            _model.i = getInt("i");
            __i_canBeChanged__ = true;
        }
        // The three generator booleans are read independently. Nothing in this method keeps them
        // mutually exclusive.
        if ("MersenneTwisterGen".equals(_vars)) {
            _model.MersenneTwisterGen = getBoolean("MersenneTwisterGen");
            __MersenneTwisterGen_canBeChanged__ = true;
        }
        if ("BasicBuiltInGen".equals(_vars)) {
            _model.BasicBuiltInGen = getBoolean("BasicBuiltInGen");
            __BasicBuiltInGen_canBeChanged__ = true;
        }
        if ("LinCongruentGen".equals(_vars)) {
            _model.LinCongruentGen = getBoolean("LinCongruentGen");
            __LinCongruentGen_canBeChanged__ = true;
        }
        if ("showCalcFrame".equals(_vars)) {
            _model.showCalcFrame = getBoolean("showCalcFrame");
            __showCalcFrame_canBeChanged__ = true;
        }
        if ("showCalc".equals(_vars)) {
            _model.showCalc = getBoolean("showCalc");
            __showCalc_canBeChanged__ = true;
        }
        if ("canGenerate".equals(_vars)) {
            _model.canGenerate = getBoolean("canGenerate");
            __canGenerate_canBeChanged__ = true;
        }
        // The colour values come in as plain Objects from getObject and are stored without
        // conversion.
        if ("LinCongruentColour".equals(_vars)) {
            _model.LinCongruentColour = getObject("LinCongruentColour");
            __LinCongruentColour_canBeChanged__ = true;
        }
        if ("TraceColour".equals(_vars)) {
            _model.TraceColour = getObject("TraceColour");
            __TraceColour_canBeChanged__ = true;
        }
        // The object is cast to commons-math3's BitsStreamGenerator. Any other type throws
        // ClassCastException here, while null passes the cast and is stored.
        if ("MersenneGen".equals(_vars)) {
            _model.MersenneGen = (org.apache.commons.math3.random.BitsStreamGenerator)
                    getObject("MersenneGen");
            __MersenneGen_canBeChanged__ = true;
        }
        // a, c, M and r1 are all read with getInt, so the model receives whole numbers only.
        if ("a".equals(_vars)) {
            _model.a = getInt("a");
            __a_canBeChanged__ = true;
        }
        if ("c".equals(_vars)) {
            _model.c = getInt("c");
            __c_canBeChanged__ = true;
        }
        if ("M".equals(_vars)) {
            _model.M = getInt("M");
            __M_canBeChanged__ = true;
        }
        // r1 is edited in r1Field, which sits next to the label " seed = ".
        if ("r1".equals(_vars)) {
            _model.r1 = getInt("r1");
            __r1_canBeChanged__ = true;
        }
        // The same clamped element-by-element copy as for x, here for the int array r. Copying
        // stops at whichever array is shorter.
        if ("r".equals(_vars)) {
            int _values[] = (int[]) getValue("r").getObject();
            int _length = _values.length;
            if (_length > _model.r.length) _length = _model.r.length;
            for (int i = 0; i < _length; i++) _model.r[i] = _values[i];
            __r_canBeChanged__ = true;
        }
        if ("k".equals(_vars)) {
            _model.k = getInt("k");
            __k_canBeChanged__ = true;
        }
        if ("gap".equals(_vars)) {
            _model.gap = getInt("gap");
            __gap_canBeChanged__ = true;
        }
    }

    /**
     * Always pushes _isPlaying and _isPaused. After that it pushes each of the 21 model fields
     * whose flag is still true, so a blocked name keeps its current GUI value until read or reset
     * clears the block.
     */
    @Override
    public void propagateValues() {
        // These two names have no flag, so their values are pushed on every call.
        setValue("_isPlaying", _simulation.isPlaying());
        setValue("_isPaused", _simulation.isPaused());
        // Each line pairs one flag with one setValue. Fields whose flags are true are written even
        // when they have not changed.
        if (__Nmax_canBeChanged__) setValue("Nmax", _model.Nmax);
        if (__N_canBeChanged__) setValue("N", _model.N);
        if (__Ndummy_canBeChanged__) setValue("Ndummy", _model.Ndummy);
        // x and r are passed to setValue as the model's array references.
        if (__x_canBeChanged__) setValue("x", _model.x);
        if (__i_canBeChanged__) setValue("i", _model.i);
        if (__MersenneTwisterGen_canBeChanged__)
            setValue("MersenneTwisterGen", _model.MersenneTwisterGen);
        if (__BasicBuiltInGen_canBeChanged__)
            setValue("BasicBuiltInGen", _model.BasicBuiltInGen);
        if (__LinCongruentGen_canBeChanged__)
            setValue("LinCongruentGen", _model.LinCongruentGen);
        if (__showCalcFrame_canBeChanged__)
            setValue("showCalcFrame", _model.showCalcFrame);
        if (__showCalc_canBeChanged__) setValue("showCalc", _model.showCalc);
        if (__canGenerate_canBeChanged__)
            setValue("canGenerate", _model.canGenerate);
        if (__LinCongruentColour_canBeChanged__)
            setValue("LinCongruentColour", _model.LinCongruentColour);
        if (__TraceColour_canBeChanged__)
            setValue("TraceColour", _model.TraceColour);
        if (__MersenneGen_canBeChanged__)
            setValue("MersenneGen", _model.MersenneGen);
        if (__a_canBeChanged__) setValue("a", _model.a);
        if (__c_canBeChanged__) setValue("c", _model.c);
        if (__M_canBeChanged__) setValue("M", _model.M);
        if (__r1_canBeChanged__) setValue("r1", _model.r1);
        if (__r_canBeChanged__) setValue("r", _model.r);
        if (__k_canBeChanged__) setValue("k", _model.k);
        if (__gap_canBeChanged__) setValue("gap", _model.gap);
    }

    /**
     * Clears the propagation flag for a name that matches. Names outside the 21 are ignored.
     * Calling it twice for the same name has the same effect as calling it once.
     */
    public void blockVariable(String _varName) {
        if ("Nmax".equals(_varName)) __Nmax_canBeChanged__ = false;
        if ("N".equals(_varName)) __N_canBeChanged__ = false;
        if ("Ndummy".equals(_varName)) __Ndummy_canBeChanged__ = false;
        if ("x".equals(_varName)) __x_canBeChanged__ = false;
        if ("i".equals(_varName)) __i_canBeChanged__ = false;
        if ("MersenneTwisterGen".equals(_varName))
            __MersenneTwisterGen_canBeChanged__ = false;
        if ("BasicBuiltInGen".equals(_varName))
            __BasicBuiltInGen_canBeChanged__ = false;
        if ("LinCongruentGen".equals(_varName))
            __LinCongruentGen_canBeChanged__ = false;
        if ("showCalcFrame".equals(_varName))
            __showCalcFrame_canBeChanged__ = false;
        if ("showCalc".equals(_varName)) __showCalc_canBeChanged__ = false;
        if ("canGenerate".equals(_varName))
            __canGenerate_canBeChanged__ = false;
        if ("LinCongruentColour".equals(_varName))
            __LinCongruentColour_canBeChanged__ = false;
        if ("TraceColour".equals(_varName))
            __TraceColour_canBeChanged__ = false;
        if ("MersenneGen".equals(_varName))
            __MersenneGen_canBeChanged__ = false;
        if ("a".equals(_varName)) __a_canBeChanged__ = false;
        if ("c".equals(_varName)) __c_canBeChanged__ = false;
        if ("M".equals(_varName)) __M_canBeChanged__ = false;
        if ("r1".equals(_varName)) __r1_canBeChanged__ = false;
        if ("r".equals(_varName)) __r_canBeChanged__ = false;
        if ("k".equals(_varName)) __k_canBeChanged__ = false;
        if ("gap".equals(_varName)) __gap_canBeChanged__ = false;
    }


    // CREATE CONTROL
    private void createControl() {
        // A hidden 100 by 100 frame created first. No other element in this view names it as a
        // parent, and reset does not touch it.
        addElement(new org.colos.ejs.library.control.swing.ControlFrame(),
                "_TOP_SECRET_")
                .setProperty("waitForReset", "true")
                .setProperty("visible", "false")
                .setProperty("background", "green")
                .setProperty("size", "100,100");
        // The main window. It is the only frame here with "exit" set to true. Its location 14,12
        // and size 820,658 put its right edge at x = 834.
        PlottingFrame = (Component)
                addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "PlottingFrame")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("exit", "true")
                        .setProperty("waitForReset", "true")
                        .setProperty("title", "Random Generator Test - Random Sequence Frame")
                        .setProperty("layout", "BORDER:0,0")
                        .setProperty("visible", "true")
                        .setProperty("location", "14,12")
                        .setProperty("size", "820,658")
                        .getObject();
        // MainPanel fills the centre of PlottingFrame and stacks its children vertically in the
        // order they are added: the plot, the spacer and then the generator selector.
        MainPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(), "MainPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("position", "center")
                        .setProperty("parent", "PlottingFrame")
                        .setProperty("layout", "VBOX")
                        .setProperty("visible", "true")
                        .getObject();
        // The x limits run from 0 to the variable named N, and the y limits are fixed at 0 and 1
        // with autoscale off. The fixed y range matches the label's formula x = r/M, where 0 ≤ r <
        // M gives 0 ≤ x < 1.
        SequencePlottingPanel =
                (org.opensourcephysics.drawing2d.PlottingPanel2D)
                        addElement(
                                new org.colos.ejs.library.control.swing.ControlPlottingPanel(),
                                "SequencePlottingPanel")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("position", "center")
                                .setProperty("parent", "MainPanel")
                                .setProperty("autoscaleX", "false")
                                .setProperty("autoscaleY", "false")
                                .setProperty("minimumX", "0.")
                                .setProperty("maximumX", "N")
                                .setProperty("minimumY", "0.")
                                .setProperty("maximumY", "1.")
                                .setProperty("xMarginPercentage", "20")
                                .setProperty("yMarginPercentage", "20")
                                .setProperty("menuName", "Sequence Plotting Panel")
                                .setProperty("axesType", "CARTESIAN1")
                                .setProperty("titleX", "Sequence Number")
                                .setProperty("majorTicksX", "false")
                                .setProperty("titleY", "Random Number x")
                                .setProperty("majorTicksY", "false")
                                .setProperty("background", "WHITE")
                                .setProperty("fontFactor", "1.")
                                .getObject();
        // norepeat is true here, as it is on the other two trails. The bound traces in the
        // analysis window set it to false.
        SequenceTrail =
                (org.opensourcephysics.drawing2d.ElementTrail)
                        addElement(
                                new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),
                                "SequenceTrail")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("parent", "SequencePlottingPanel")
                                .setProperty("menuName", "Sequence Trail")
                                .setProperty("norepeat", "true")
                                .setProperty("lineColor", "TraceColour")
                                .getObject();
        // A fixed 660 by 20 white strip that separates the plot from the generator selector.
        SpacerPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(), "SpacerPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "MainPanel")
                        .setProperty("layout", "FLOW:center,0,0")
                        .setProperty("size", "660,20")
                        .setProperty("background", "WHITE")
                        .getObject();
        // Holds the three generator panels in a vertical box, in the order Mersenne, Basic,
        // Congruent.
        GeneratorSelectionPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(),
                        "GeneratorSelectionPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "MainPanel")
                        .setProperty("layout", "VBOX")
                        .setProperty("size", "0,220")
                        .setProperty("font", "Monospaced,PLAIN,16")
                        .getObject();
        // Flow layout with gaps of 12 and 10, the same as BasicPanel, so the two rows share the
        // same spacing.
        MersennePanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(), "MersennePanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "GeneratorSelectionPanel")
                        .setProperty("layout", "FLOW:center,12,10")
                        .setProperty("background", "255,128,0,255")
                        .setProperty("font", "Monospaced,PLAIN,16")
                        .getObject();
        // Starts unselected. The action method runs on each press. actionon and actionoff run when
        // the bound boolean MersenneTwisterGen is switched on or off.
        MersenneGenerate =
                (javax.swing.JRadioButton)addElement(
                        new org.colos.ejs.library.control.swing.ControlRadioButton(),
                        "MersenneGenerate")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "MersennePanel")
                        .setProperty("variable", "MersenneTwisterGen")
                        .setProperty("selected", "false")
                        .setProperty("text", "Mersenne Twister Generator")
                        .setProperty("alignment", "CENTER")
                        .setProperty("action", "_model._method_for_MersenneGenerate_action()")
                        .setProperty("actionon", "_model._method_for_MersenneGenerate_actionon()")
                        .setProperty("actionoff",
                                     "_model._method_for_MersenneGenerate_actionoff()")
                        .setProperty("font", "Monospaced,PLAIN,16")
                        .getObject();
        // This label and the input after it are visible only while MersenneTwisterGen is true.
        MersenneSequenceLengthLabel =
                (javax.swing.JLabel)addElement(
                        new org.colos.ejs.library.control.swing.ControlLabel(),
                        "MersenneSequenceLengthLabel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "MersennePanel")
                        .setProperty("text", " N (# of Randoms): ")
                        .setProperty("visible", "MersenneTwisterGen")
                        .getObject();
        // This field and the two other length inputs all write the same variable, Ndummy.
        // Whichever of them is visible edits one shared value, and each calls its own model
        // action.
        MersenneSequenceLengthInput =
                (javax.swing.JTextField)addElement(
                        new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
                        "MersenneSequenceLengthInput")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "MersennePanel")
                        .setProperty("variable", "Ndummy")
                        .setProperty("format", "#")
                        .setProperty("editable", "true")
                        .setProperty("action",
                                     "_model._method_for_MersenneSequenceLengthInput_action()")
                        .setProperty("columns", "7")
                        .setProperty("visible", "MersenneTwisterGen")
                        .setProperty("background", "WHITE")
                        .getObject();
        // position "center" is set here even though the parent GeneratorSelectionPanel uses a
        // vertical box layout.
        BasicPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(), "BasicPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("position", "center")
                        .setProperty("parent", "GeneratorSelectionPanel")
                        .setProperty("layout", "FLOW:center,12,10")
                        .setProperty("background", "0,128,255")
                        .setProperty("font", "Monospaced,PLAIN,16")
                        .getObject();
        // Starts unselected and binds BasicBuiltInGen. Its text names Math.random() as the source,
        // and its three action strings point at the CompGenerate methods of the model.
        CompGenerate =
                (javax.swing.JRadioButton)addElement(
                        new org.colos.ejs.library.control.swing.ControlRadioButton(),
                        "CompGenerate")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "BasicPanel")
                        .setProperty("variable", "BasicBuiltInGen")
                        .setProperty("selected", "false")
                        .setProperty("text", "Basic Java Built-in Generator ( Math.random() )")
                        .setProperty("alignment", "CENTER")
                        .setProperty("action", "_model._method_for_CompGenerate_action()")
                        .setProperty("actionon", "_model._method_for_CompGenerate_actionon()")
                        .setProperty("actionoff",
                                     "_model._method_for_CompGenerate_actionoff()")
                        .setProperty("font", "Monospaced,PLAIN,16")
                        .getObject();
        BasicSequenceLengthLabel =
                (javax.swing.JLabel)addElement(
                        new org.colos.ejs.library.control.swing.ControlLabel(),
                        "BasicSequenceLengthLabel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "BasicPanel")
                        .setProperty("text", " N (# of Randoms): ")
                        .setProperty("visible", "BasicBuiltInGen")
                        .getObject();
        // Edits the same Ndummy as the Mersenne input. Its visibility is bound to BasicBuiltInGen.
        BasicSequenceLengthInput =
                (javax.swing.JTextField)addElement(
                        new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
                        "BasicSequenceLengthInput")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "BasicPanel")
                        .setProperty("variable", "Ndummy")
                        .setProperty("format", "#")
                        .setProperty("editable", "true")
                        .setProperty("action",
                                     "_model._method_for_BasicSequenceLengthInput_action()")
                        .setProperty("columns", "7")
                        .setProperty("visible", "BasicBuiltInGen")
                        .setProperty("background", "WHITE")
                        .getObject();
        // A three-row grid that stacks the radio button, the formula and the manual inputs. Its
        // background comes from the variable LinCongruentColour rather than from a fixed colour.
        CongruentPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(),
                        "CongruentPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("position", "north")
                        .setProperty("parent", "GeneratorSelectionPanel")
                        .setProperty("layout", "GRID:3,1,12,0")
                        .setProperty("background", "LinCongruentColour")
                        .getObject();
        // The only generator button that starts selected. Its background, like that of its two
        // sibling panels, follows LinCongruentColour.
        LinearCongruentGenerate =
                (javax.swing.JRadioButton)addElement(
                        new org.colos.ejs.library.control.swing.ControlRadioButton(),
                        "LinearCongruentGenerate")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "CongruentPanel")
                        .setProperty("variable", "LinCongruentGen")
                        .setProperty("selected", "true")
                        .setProperty("text", "Linear Congruential Generator")
                        .setProperty("alignment", "CENTER")
                        .setProperty("action",
                                     "_model._method_for_LinearCongruentGenerate_action()")
                        .setProperty("actionon",
                                     "_model._method_for_LinearCongruentGenerate_actionon()")
                        .setProperty("actionoff",
                                     "_model._method_for_LinearCongruentGenerate_actionoff()")
                        .setProperty("background", "LinCongruentColour")
                        .setProperty("font", "Monospaced,PLAIN,16")
                        .getObject();
        // Holds only FormulaLabel and shares LinCongruentColour with the rest of the congruential
        // block.
        FormulaPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(),
                        "FormulaPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "CongruentPanel")
                        .setProperty("layout", "FLOW:center,0,0")
                        .setProperty("background", "LinCongruentColour")
                        .setProperty("font", "Monospaced,PLAIN,16")
                        .getObject();
        // The label's recurrence can be checked by hand. With a = 5, c = 3, M = 16 and a seed of
        // 7, the next r is (5·7 + 3) mod 16 = 38 mod 16 = 6, and the next x is 6/16 = 0.375.
        FormulaLabel =
                (javax.swing.JLabel)addElement(
                        new org.colos.ejs.library.control.swing.ControlLabel(),
                        "FormulaLabel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "FormulaPanel")
                        .setProperty("text",
                                     "x_(n+1) = r_(n+1)/M  where  r_(n+1) = [ a * r_n + c ] mod M")
                        .setProperty("alignment", "CENTER")
                        .getObject();
        // Holds four label and field pairs (a, c, M and seed) followed by the length input, all in
        // one centred flow row.
        ManualInputPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(),
                        "ManualInputPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "CongruentPanel")
                        .setProperty("layout", "FLOW:center,0,0")
                        .setProperty("borderJustification", "CENTER")
                        .setProperty("background", "LinCongruentColour")
                        .setProperty("font", "Monospaced,PLAIN,16")
                        .getObject();
        // Every label and field in this row takes its visibility from LinCongruentGen, so the
        // whole row hides together.
        aLabel =
                (javax.swing.JLabel)addElement(
                        new org.colos.ejs.library.control.swing.ControlLabel(), "aLabel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("position", "center")
                        .setProperty("parent", "ManualInputPanel")
                        .setProperty("text", "a = ")
                        .setProperty("visible", "LinCongruentGen")
                        .getObject();
        // A three-column field bound to a. Its action calls _model._method_for_aField_action().
        aField =
                (javax.swing.JTextField)addElement(
                        new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
                        "aField")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "ManualInputPanel")
                        .setProperty("variable", "a")
                        .setProperty("format", "###")
                        .setProperty("action", "_model._method_for_aField_action()")
                        .setProperty("columns", "3")
                        .setProperty("visible", "LinCongruentGen")
                        .setProperty("background", "WHITE")
                        .getObject();
        cLabel =
                (javax.swing.JLabel)addElement(
                        new org.colos.ejs.library.control.swing.ControlLabel(), "cLabel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "ManualInputPanel")
                        .setProperty("text", " c = ")
                        .setProperty("visible", "LinCongruentGen")
                        .getObject();
        // A three-column field bound to c. Its action calls _model._method_for_cField_action().
        cField =
                (javax.swing.JTextField)addElement(
                        new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
                        "cField")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "ManualInputPanel")
                        .setProperty("variable", "c")
                        .setProperty("format", "###")
                        .setProperty("action", "_model._method_for_cField_action()")
                        .setProperty("columns", "3")
                        .setProperty("visible", "LinCongruentGen")
                        .setProperty("background", "WHITE")
                        .getObject();
        MLabel =
                (javax.swing.JLabel)addElement(
                        new org.colos.ejs.library.control.swing.ControlLabel(), "MLabel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "ManualInputPanel")
                        .setProperty("text", " M = ")
                        .setProperty("visible", "LinCongruentGen")
                        .getObject();
        // A three-column field bound to M. Its action calls _model._method_for_MField_action().
        MField =
                (javax.swing.JTextField)addElement(
                        new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
                        "MField")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "ManualInputPanel")
                        .setProperty("variable", "M")
                        .setProperty("format", "###")
                        .setProperty("action", "_model._method_for_MField_action()")
                        .setProperty("columns", "3")
                        .setProperty("visible", "LinCongruentGen")
                        .setProperty("background", "WHITE")
                        .getObject();
        r1Label =
                (javax.swing.JLabel)addElement(
                        new org.colos.ejs.library.control.swing.ControlLabel(), "r1Label")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "ManualInputPanel")
                        .setProperty("text", " seed = ")
                        .setProperty("visible", "LinCongruentGen")
                        .getObject();
        // Bound to r1, although its label reads " seed = ". Its action calls
        // _model._method_for_r1Field_action().
        r1Field =
                (javax.swing.JTextField)addElement(
                        new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
                        "r1Field")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "ManualInputPanel")
                        .setProperty("variable", "r1")
                        .setProperty("format", "###")
                        .setProperty("action", "_model._method_for_r1Field_action()")
                        .setProperty("columns", "3")
                        .setProperty("visible", "LinCongruentGen")
                        .setProperty("background", "WHITE")
                        .getObject();
        LinearCongruentSequenceLengthLabel =
                (javax.swing.JLabel)addElement(
                        new org.colos.ejs.library.control.swing.ControlLabel(),
                        "LinearCongruentSequenceLengthLabel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "ManualInputPanel")
                        .setProperty("text", "  N (# of Randoms): ")
                        .setProperty("visible", "LinCongruentGen")
                        .getObject();
        // The third input bound to Ndummy. Its visibility follows LinCongruentGen.
        LinearCongruentSequenceLengthInput =
                (javax.swing.JTextField)addElement(
                        new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
                        "LinearCongruentSequenceLengthInput")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "ManualInputPanel")
                        .setProperty("variable", "Ndummy")
                        .setProperty("format", "#")
                        .setProperty("editable", "true")
                        .setProperty("action",
                                     "_model._method_for_LinearCongruentSequenceLengthInput_action()")
                        .setProperty("columns", "7")
                        .setProperty("visible", "LinCongruentGen")
                        .setProperty("background", "WHITE")
                        .getObject();
        // Sits at the south edge of PlottingFrame, outside MainPanel, so the buttons stay below
        // the generator selector.
        ResetPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(), "ResetPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("position", "south")
                        .setProperty("parent", "PlottingFrame")
                        .setProperty("layout", "FLOW:center,0,0")
                        .setProperty("borderType", "LOWERED_ETCHED")
                        .setProperty("borderJustification", "CENTER")
                        .setProperty("font", "Monospaced,PLAIN,16")
                        .getObject();
        // Visible only while canGenerate is true. It uses the play.gif image from the library's
        // control resources.
        GenerateButton =
                (javax.swing.JButton)addElement(
                        new org.colos.ejs.library.control.swing.ControlButton(),
                        "GenerateButton")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "ResetPanel")
                        .setProperty("text", "Generate Sequence")
                        .setProperty("image",
                                     "/org/opensourcephysics/resources/controls/images/play.gif")
                        .setProperty("alignment", "CENTER")
                        .setProperty("action", "_model._method_for_GenerateButton_action()")
                        .setProperty("visible", "canGenerate")
                        .setProperty("size", "225,35")
                        .getObject();
        // The one button in the row with no visibility binding, so it is always shown.
        ResetButton =
                (javax.swing.JButton)addElement(
                        new org.colos.ejs.library.control.swing.ControlButton(),
                        "ResetButton")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "ResetPanel")
                        .setProperty("text", "Reset")
                        .setProperty("image",
                                     "/org/opensourcephysics/resources/controls/images/reset.gif")
                        .setProperty("alignment", "CENTER")
                        .setProperty("action", "_model._method_for_ResetButton_action()")
                        .setProperty("size", "200,35")
                        .getObject();
        // Visible only while showCalc is true. This is separate from showCalcFrame, which controls
        // the window.
        TestButton =
                (javax.swing.JButton)addElement(
                        new org.colos.ejs.library.control.swing.ControlButton(),
                        "TestButton")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "ResetPanel")
                        .setProperty("text", " Test Sequence ")
                        .setProperty("image",
                                     "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
                        .setProperty("alignment", "CENTER")
                        .setProperty("action", "_model._method_for_TestButton_action()")
                        .setProperty("visible", "showCalc")
                        .setProperty("size", "210,35")
                        .getObject();
        // Placed at x = 777, which lies inside PlottingFrame's span ending at x = 834. The two
        // windows therefore overlap by 57 pixels horizontally when both are shown.
        AnalysisFrame =
                (Component)addElement(
                        new org.colos.ejs.library.control.swing.ControlFrame(), "AnalysisFrame")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("waitForReset", "true")
                        .setProperty("title", "Random Generator Test - Sequence Testing Frame")
                        .setProperty("layout", "VBOX")
                        .setProperty("visible", "showCalcFrame")
                        .setProperty("location", "777,5")
                        .setProperty("size", "568,671")
                        .setProperty("font", "Monospaced,PLAIN,16")
                        .getObject();
        // A white horizontal box that puts the moment column on the left and the correlation
        // column on the right.
        UpperPlotPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(),
                        "UpperPlotPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "AnalysisFrame")
                        .setProperty("layout", "HBOX")
                        .setProperty("background", "WHITE")
                        .getObject();
        // A vertical box that stacks a blank spacer, the k input row and the moment plot.
        LeftPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(), "LeftPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "UpperPlotPanel")
                        .setProperty("layout", "VBOX")
                        .getObject();
        // A fixed 200 by 20 spacer at the top of the left column. RightBlankPanel mirrors it on
        // the right.
        LeftBlankPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(),
                        "LeftBlankPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "LeftPanel")
                        .setProperty("layout", "VBOX")
                        .setProperty("size", "200,20")
                        .getObject();
        LeftButtonPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(),
                        "LeftButtonPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("position", "center")
                        .setProperty("parent", "LeftPanel")
                        .setProperty("layout", "FLOW:center,0,0")
                        .setProperty("borderJustification", "CENTER")
                        .getObject();
        kFieldLabel =
                (javax.swing.JLabel)addElement(
                        new org.colos.ejs.library.control.swing.ControlLabel(),
                        "kFieldLabel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("position", "center")
                        .setProperty("parent", "LeftButtonPanel")
                        .setProperty("text", "Moment k: ")
                        .getObject();
        // Changes to k also feed MomentAnalyticCurve, whose functiony expression refers to k.
        kField =
                (javax.swing.JTextField)addElement(
                        new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
                        "kField")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "LeftButtonPanel")
                        .setProperty("variable", "k")
                        .setProperty("format", "###")
                        .setProperty("action", "_model._method_for_kField_action()")
                        .setProperty("columns", "3")
                        .getObject();
        // The x limits run from 0 to N with fixed scaling, while the y axis autoscales. The moment
        // and correlation plots share this setup. The moment plot alone has a smaller title font.
        MomentPlottingPanel =
                (org.opensourcephysics.drawing2d.PlottingPanel2D)
                        addElement(
                                new org.colos.ejs.library.control.swing.ControlPlottingPanel(),
                                "MomentPlottingPanel")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("position", "north")
                                .setProperty("parent", "LeftPanel")
                                .setProperty("autoscaleX", "false")
                                .setProperty("autoscaleY", "true")
                                .setProperty("minimumX", "0")
                                .setProperty("maximumX", "N")
                                .setProperty("yMarginPercentage", "20")
                                .setProperty("menuName", "Sequence Moment Plotting Panel")
                                .setProperty("titleFont", "Monospaced,PLAIN,10")
                                .setProperty("axesType", "CARTESIAN1")
                                .setProperty("titleX", "N")
                                .setProperty("majorTicksX", "false")
                                .setProperty("titleY", "kth Moment")
                                .setProperty("majorTicksY", "false")
                                .getObject();
        // Draws the expression 1/(k+1) against t, with t running from 0 to N over N points. With
        // javaSyntax set to true, the expression is parsed as Java.
        MomentAnalyticCurve =
                (org.opensourcephysics.drawing2d.ElementPolygon
                        )addElement(
                                new org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D
                                        (), "MomentAnalyticCurve")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("parent", "MomentPlottingPanel")
                                .setProperty("points", "N")
                                .setProperty("min", "0")
                                .setProperty("max", "N")
                                .setProperty("variable", "t")
                                .setProperty("functionx", "t")
                                .setProperty("functiony", "1/(k+1)")
                                .setProperty("javaSyntax", "true")
                                .setProperty("lineColor", "BLACK")
                                .setProperty("lineWidth", "2")
                                .getObject();
        // Sits in the moment plot together with the analytic curve and the two bound traces. Its
        // line colour follows TraceColour.
        MomentTrail =
                (org.opensourcephysics.drawing2d.ElementTrail)
                        addElement(
                                new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),
                                "MomentTrail")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("parent", "MomentPlottingPanel")
                                .setProperty("menuName", "Moment Trail")
                                .setProperty("norepeat", "true")
                                .setProperty("lineColor", "TraceColour")
                                .getObject();
        // Drawn as one-pixel black rectangles with no connecting lines. norepeat is false, so
        // repeated points are kept.
        MomentUpperBoundTrace =
                (org.opensourcephysics.displayejs.InteractiveTrace)
                        addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(),
                                   "MomentUpperBoundTrace")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("parent", "MomentPlottingPanel")
                                .setProperty("menuName", "Moment Upper Bound Trace")
                                .setProperty("measured", "true")
                                .setProperty("norepeat", "false")
                                .setProperty("connected", "false")
                                .setProperty("color", "BLACK")
                                .setProperty("style", "RECTANGLE")
                                .setProperty("markersize", "1")
                                .setProperty("secondaryColor", "WHITE")
                                .getObject();
        // Configured exactly like MomentUpperBoundTrace except for its name and menu entry.
        MomentLowerBoundTrace =
                (org.opensourcephysics.displayejs.InteractiveTrace)
                        addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(),
                                   "MomentLowerBoundTrace")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("parent", "MomentPlottingPanel")
                                .setProperty("menuName", "Moment Lower Bound Trace")
                                .setProperty("measured", "true")
                                .setProperty("norepeat", "false")
                                .setProperty("connected", "false")
                                .setProperty("color", "BLACK")
                                .setProperty("style", "RECTANGLE")
                                .setProperty("markersize", "1")
                                .setProperty("secondaryColor", "WHITE")
                                .getObject();
        // The right-hand column, built in the same three-part order as LeftPanel.
        RightPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(),
                        "RightPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "UpperPlotPanel")
                        .setProperty("layout", "VBOX")
                        .getObject();
        RightBlankPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(),
                        "RightBlankPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "RightPanel")
                        .setProperty("layout", "VBOX")
                        .setProperty("size", "200,20")
                        .getObject();
        RightButtonPanel =
                (javax.swing.JPanel)addElement(
                        new org.colos.ejs.library.control.swing.ControlPanel(),
                        "RightButtonPanel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "RightPanel")
                        .setProperty("layout", "FLOW:center,0,0")
                        .setProperty("borderJustification", "CENTER")
                        .getObject();
        // The element list continues in createControl50. Parents are named by string, and every
        // parent named in either part is added before any of its children. RightButtonPanel,
        // created above, is the first parent that part 2 uses.
        createControl50();
    }

    // CREATE CONTROL : PART 2
    private void createControl50() {
        // The first element of part 2. It goes into RightButtonPanel, which was added just before
        // the call.
        CorrFieldLabel =
                (javax.swing.JLabel)addElement(
                        new org.colos.ejs.library.control.swing.ControlLabel(),
                        "CorrFieldLabel")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("position", "center")
                        .setProperty("parent", "RightButtonPanel")
                        .setProperty("text", "Correlation Gap l: ")
                        .getObject();
        // The correlation-side counterpart of kField. It edits gap with the "###" format.
        CorrField =
                (javax.swing.JTextField)addElement(
                        new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
                        "CorrField")
                        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                        .setProperty("parent", "RightButtonPanel")
                        .setProperty("variable", "gap")
                        .setProperty("format", "###")
                        .setProperty("action", "_model._method_for_CorrField_action()")
                        .setProperty("columns", "3")
                        .getObject();
        // Set up like the moment plot: x from 0 to N with fixed scaling and y autoscaled.
        CorrPlottingPanel =
                (org.opensourcephysics.drawing2d.PlottingPanel2D)
                        addElement(
                                new org.colos.ejs.library.control.swing.ControlPlottingPanel(),
                                "CorrPlottingPanel")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("position", "center")
                                .setProperty("parent", "RightPanel")
                                .setProperty("autoscaleX", "false")
                                .setProperty("autoscaleY", "true")
                                .setProperty("minimumX", "0")
                                .setProperty("maximumX", "N")
                                .setProperty("yMarginPercentage", "20")
                                .setProperty("menuName", "Sequence Correlation Plotting Panel")
                                .setProperty("axesType", "CARTESIAN1")
                                .setProperty("titleX", "N")
                                .setProperty("majorTicksX", "false")
                                .setProperty("titleY", "C(l)")
                                .setProperty("majorTicksY", "false")
                                .getObject();
        // A constant line at 0.25 drawn from 0 to N. Unlike the moment curve, javaSyntax is false
        // here.
        CorrelationAnalyticCurve =
                (org.opensourcephysics.drawing2d.ElementPolygon
                        )addElement(
                                new org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D
                                        (), "CorrelationAnalyticCurve")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("parent", "CorrPlottingPanel")
                                .setProperty("points", "N")
                                .setProperty("min", "0")
                                .setProperty("max", "N")
                                .setProperty("variable", "t")
                                .setProperty("functionx", "t")
                                .setProperty("functiony", "0.25")
                                .setProperty("javaSyntax", "false")
                                .setProperty("lineColor", "BLACK")
                                .setProperty("lineWidth", "2")
                                .getObject();
        // Sits in the correlation plot. Its line colour follows TraceColour.
        CorrelationTrail =
                (org.opensourcephysics.drawing2d.ElementTrail)
                        addElement(
                                new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),
                                "CorrelationTrail")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("parent", "CorrPlottingPanel")
                                .setProperty("menuName", "Correlation Trail")
                                .setProperty("norepeat", "true")
                                .setProperty("lineColor", "TraceColour")
                                .getObject();
        // Styled like the moment bound traces: black one-pixel rectangles, unconnected, with
        // repeats kept.
        CorrelationUpperBoundTrace =
                (org.opensourcephysics.displayejs.InteractiveTrace)
                        addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(),
                                   "CorrelationUpperBoundTrace")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("parent", "CorrPlottingPanel")
                                .setProperty("menuName", "Correlation Upper Bound Trace")
                                .setProperty("measured", "true")
                                .setProperty("norepeat", "false")
                                .setProperty("connected", "false")
                                .setProperty("color", "BLACK")
                                .setProperty("style", "RECTANGLE")
                                .setProperty("markersize", "1")
                                .setProperty("secondaryColor", "WHITE")
                                .getObject();
        // Configured exactly like CorrelationUpperBoundTrace apart from its name and menu entry.
        CorrelationLowerBoundTrace =
                (org.opensourcephysics.displayejs.InteractiveTrace)
                        addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(),
                                   "CorrelationLowerBoundTrace")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("parent", "CorrPlottingPanel")
                                .setProperty("menuName", "Correlation Lower Bound Trace")
                                .setProperty("measured", "true")
                                .setProperty("norepeat", "false")
                                .setProperty("connected", "false")
                                .setProperty("color", "BLACK")
                                .setProperty("style", "RECTANGLE")
                                .setProperty("markersize", "1")
                                .setProperty("secondaryColor", "WHITE")
                                .getObject();
        // Added to AnalysisFrame after UpperPlotPanel, so it comes below the two plots in the
        // frame's vertical box. Both axes are fixed from 0 to 1, with x labelled x_{2i} and y
        // labelled x_{2i+1}.
        ScatterPlottingPanel =
                (org.opensourcephysics.drawing2d.PlottingPanel2D)
                        addElement(
                                new org.colos.ejs.library.control.swing.ControlPlottingPanel(),
                                "ScatterPlottingPanel")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("parent", "AnalysisFrame")
                                .setProperty("autoscaleX", "false")
                                .setProperty("autoscaleY", "false")
                                .setProperty("minimumX", "0")
                                .setProperty("maximumX", "1")
                                .setProperty("minimumY", "0")
                                .setProperty("maximumY", "1")
                                .setProperty("square", "false")
                                .setProperty("menuName", "Sequence Scatter Plotting Panel")
                                .setProperty("axesType", "CARTESIAN2")
                                .setProperty("titleX", "x_{2i}")
                                .setProperty("majorTicksX", "false")
                                .setProperty("titleY", "x_{2i+1}")
                                .setProperty("majorTicksY", "false")
                                .setProperty("background", "WHITE")
                                .getObject();
        // Draws unconnected ellipses of size 4. Both colours come from TraceColour.
        ScatterPlotTrace =
                (org.opensourcephysics.displayejs.InteractiveTrace)
                        addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(),
                                   "ScatterPlotTrace")
                                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                                .setProperty("parent", "ScatterPlottingPanel")
                                .setProperty("menuName", "Scatter Plot Trace")
                                .setProperty("connected", "false")
                                .setProperty("color", "TraceColour")
                                .setProperty("style", "ELLIPSE")
                                .setProperty("markersize", "4")
                                .setProperty("secondaryColor", "TraceColour")
                                .getObject();
    }

    // METHOD FOR EJS

    @Override
    public void reset() {
        // reset re-applies only constant properties, each element found by name. No parent,
        // position, layout, action or variable-named value is set again. Frames get back their
        // titles and fonts but not their location or size.
        getElement("PlottingFrame").setProperty("title",
                                    "Random Generator Test - Random Sequence Frame").setProperty("visible",
                                                                                                 "true");
        getElement("MainPanel").setProperty("visible", "true");
        // maximumX is left out because its value is the variable name N rather than a constant.
        getElement("SequencePlottingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY",
                                                                                           "false").setProperty("minimumX", "0.").setProperty("minimumY", "0.").setProperty("maximumY",
                                                                                                                                                                            "1.").setProperty("xMarginPercentage", "20").setProperty("yMarginPercentage",
                                                                                                                                                                                                                                     "20").setProperty("menuName", "Sequence Plotting Panel").setProperty("axesType",
                                                                                                                                                                                                                                                                                                          "CARTESIAN1").setProperty("titleX", "Sequence Number").setProperty("majorTicksX",
                                                                                                                                                                                                                                                                                                                                                                             "false").setProperty("titleY", "Random Number x").setProperty("majorTicksY",
                                                                                                                                                                                                                                                                                                                                                                                                                                           "false").setProperty("background", "WHITE").setProperty("fontFactor",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   "1.");
        // lineColor is skipped because it names TraceColour. The same holds for the other trails.
        getElement("SequenceTrail").setProperty("menuName", "Sequence Trail").setProperty("norepeat",
                                                                                          "true");
        getElement("SpacerPanel").setProperty("size", "660,20").setProperty("background",
                                                                            "WHITE");
        getElement("GeneratorSelectionPanel").setProperty("size", "0,220").setProperty("font",
                                                                                       "Monospaced,PLAIN,16");
        getElement("MersennePanel").setProperty("background", "255,128,0,255").setProperty("font",
                                                                                           "Monospaced,PLAIN,16");
        // Puts the Mersenne and Basic radio buttons back to unselected, matching their values in
        // createControl.
        getElement("MersenneGenerate").setProperty("selected", "false").setProperty("text", "Mersenne Twister Generator").setProperty("alignment",
                                                                                                                                      "CENTER").setProperty("font",
                                                                                                                                                            "Monospaced,PLAIN,16");
        getElement("MersenneSequenceLengthLabel").setProperty("text",
                                                              " N (# of Randoms): ");
        getElement("MersenneSequenceLengthInput").setProperty("format", "#").setProperty("editable",
                                                                                         "true").setProperty("columns", "7").setProperty("background",
                                                                                                                                         "WHITE");
        getElement("BasicPanel").setProperty("background", "0,128,255").setProperty("font",
                                                                                    "Monospaced,PLAIN,16");
        getElement("CompGenerate").setProperty("selected", "false").setProperty("text", "Basic Java Built-in Generator ( Math.random() )").setProperty("alignment",
                                                                                                                                                      "CENTER").setProperty("font",
                                                                                                                                                                            "Monospaced,PLAIN,16");
        getElement("BasicSequenceLengthLabel").setProperty("text",
                                                           " N (# of Randoms): ");
        getElement("BasicSequenceLengthInput").setProperty("format", "#").setProperty("editable",
                                                                                      "true").setProperty("columns", "7").setProperty("background",
                                                                                                                                      "WHITE");
        // CongruentPanel, LeftPanel and RightPanel are only looked up here. Their properties are
        // layout, position, parent or variable-bound, and reset sets none of those.
        getElement("CongruentPanel");
        // Selects the congruential button again, so after reset the three buttons have the same
        // selection states as at creation.
        getElement("LinearCongruentGenerate").setProperty("selected",
                                                          "true").setProperty("text", "Linear Congruential Generator").setProperty("alignment",
                                                                                                                                   "CENTER").setProperty("font", "Monospaced,PLAIN,16");
        getElement("FormulaPanel").setProperty("font", "Monospaced,PLAIN,16");
        getElement("FormulaLabel").setProperty("text",
                                               "x_(n+1) = r_(n+1)/M  where  r_(n+1) = [ a * r_n + c ] mod M").setProperty("alignment",
                                                                                                                          "CENTER");
        getElement("ManualInputPanel").setProperty("borderJustification",
                                                   "CENTER").setProperty("font", "Monospaced,PLAIN,16");
        getElement("aLabel").setProperty("text", "a = ");
        getElement("aField").setProperty("format", "###").setProperty("columns",
                                                                      "3").setProperty("background", "WHITE");
        getElement("cLabel").setProperty("text", " c = ");
        getElement("cField").setProperty("format", "###").setProperty("columns",
                                                                      "3").setProperty("background", "WHITE");
        getElement("MLabel").setProperty("text", " M = ");
        getElement("MField").setProperty("format", "###").setProperty("columns",
                                                                      "3").setProperty("background", "WHITE");
        getElement("r1Label").setProperty("text", " seed = ");
        getElement("r1Field").setProperty("format", "###").setProperty("columns",
                                                                       "3").setProperty("background", "WHITE");
        getElement("LinearCongruentSequenceLengthLabel").setProperty("text",
                                                                     "  N (# of Randoms): ");
        getElement("LinearCongruentSequenceLengthInput").setProperty("format",
                                                                     "#").setProperty("editable", "true").setProperty("columns",
                                                                                                                      "7").setProperty("background", "WHITE");
        getElement("ResetPanel").setProperty("borderType",
                                             "LOWERED_ETCHED").setProperty("borderJustification",
                                                                           "CENTER").setProperty("font", "Monospaced,PLAIN,16");
        // Only the text, image, alignment and size are restored. The canGenerate visibility
        // binding is not touched.
        getElement("GenerateButton").setProperty("text",
                                                 "Generate Sequence").setProperty("image",
                                                                                  "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("alignment",
                                                                                                                                                           "CENTER").setProperty("size",
                                                                                                                                                                                 "225,35");
        getElement("ResetButton").setProperty("text",
                                              "Reset").setProperty("image",
                                                                   "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("alignment",
                                                                                                                                             "CENTER").setProperty("size",
                                                                                                                                                                   "200,35");
        getElement("TestButton").setProperty("text",
                                             " Test Sequence ").setProperty("image",
                                                                            "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("alignment",
                                                                                                                                                              "CENTER").setProperty("size",
                                                                                                                                                                                    "210,35");
        // Restores the title and font. Visibility stays bound to showCalcFrame, and location and
        // size are not reset.
        getElement("AnalysisFrame").setProperty("title",
                                                "Random Generator Test - Sequence Testing Frame").setProperty("font",
                                                                                                              "Monospaced,PLAIN,16");
        getElement("UpperPlotPanel").setProperty("background", "WHITE");
        getElement("LeftPanel");
        getElement("LeftBlankPanel").setProperty("size", "200,20");
        getElement("LeftButtonPanel").setProperty("borderJustification",
                                                  "CENTER");
        getElement("kFieldLabel").setProperty("text", "Moment k: ");
        getElement("kField").setProperty("format", "###").setProperty("columns",
                                                                      "3");
        getElement("MomentPlottingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY",
                                                                                         "true").setProperty("minimumX", "0").setProperty("yMarginPercentage",
                                                                                                                                          "20").setProperty("menuName", "Sequence Moment Plotting Panel").setProperty("titleFont",
                                                                                                                                                                                                                      "Monospaced,PLAIN,10").setProperty("axesType", "CARTESIAN1").setProperty("titleX",
                                                                                                                                                                                                                                                                                                "N").setProperty("majorTicksX",
                                                                                                                                                                                                                                                                                                                 "false").setProperty("titleY", "kth Moment").setProperty("majorTicksY",
                                                                                                                                                                                                                                                                                                                                                                          "false");
        // points and max are left out because both name N. The expression and javaSyntax are set
        // again to their values from createControl.
        getElement("MomentAnalyticCurve").setProperty("min",
                                                      "0").setProperty("variable", "t").setProperty("functionx",
                                                                                                    "t").setProperty("functiony", "1/(k+1)").setProperty("javaSyntax",
                                                                                                                                                         "true").setProperty("lineColor", "BLACK").setProperty("lineWidth",
                                                                                                                                                                                               "2");
        getElement("MomentTrail").setProperty("menuName", "Moment Trail").setProperty("norepeat",
                                                                                      "true");
        getElement("MomentUpperBoundTrace").setProperty("menuName",
                                                        "Moment Upper Bound Trace").setProperty("measured",
                                                                                                "true").setProperty("norepeat", "false").setProperty("connected",
                                                                                                                                                     "false").setProperty("color", "BLACK").setProperty("style",
                                                                                                                                                                                                        "RECTANGLE").setProperty("markersize", "1").setProperty("secondaryColor",
                                                                                                                                                                                                                                                                "WHITE");
        getElement("MomentLowerBoundTrace").setProperty("menuName",
                                                        "Moment Lower Bound Trace").setProperty("measured",
                                                                                                "true").setProperty("norepeat", "false").setProperty("connected",
                                                                                                                                                     "false").setProperty("color", "BLACK").setProperty("style",
                                                                                                                                                                                                        "RECTANGLE").setProperty("markersize", "1").setProperty("secondaryColor",
                                                                                                                                                                                                                                                                "WHITE");
        getElement("RightPanel");
        getElement("RightBlankPanel").setProperty("size", "200,20");
        getElement("RightButtonPanel").setProperty("borderJustification",
                                                   "CENTER");
        getElement("CorrFieldLabel").setProperty("text",
                                                 "Correlation Gap l: ");
        getElement("CorrField").setProperty("format", "###").setProperty("columns",
                                                                         "3");
        getElement("CorrPlottingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY",
                                                                                        "true").setProperty("minimumX", "0").setProperty("yMarginPercentage",
                                                                                                                                         "20").setProperty("menuName", "Sequence Correlation Plotting Panel").setProperty("axesType",
                                                                                                                                                                                                                          "CARTESIAN1").setProperty("titleX", "N").setProperty("majorTicksX",
                                                                                                                                                                                                                                                                               "false").setProperty("titleY", "C(l)").setProperty("majorTicksY",
                                                                                                                                                                                                                                                                                                                                  "false");
        getElement("CorrelationAnalyticCurve").setProperty("min",
                                                           "0").setProperty("variable", "t").setProperty("functionx",
                                                                                                         "t").setProperty("functiony", "0.25").setProperty("javaSyntax",
                                                                                                                                                           "false").setProperty("lineColor", "BLACK").setProperty("lineWidth",
                                                                                                                                                                                                  "2");
        getElement("CorrelationTrail").setProperty("menuName",
                                                   "Correlation Trail").setProperty("norepeat", "true");
        getElement("CorrelationUpperBoundTrace").setProperty("menuName",
                                                             "Correlation Upper Bound Trace").setProperty("measured",
                                                                                                          "true").setProperty("norepeat", "false").setProperty("connected",
                                                                                                                                                               "false").setProperty("color", "BLACK").setProperty("style",
                                                                                                                                                                                                                  "RECTANGLE").setProperty("markersize", "1").setProperty("secondaryColor",
                                                                                                                                                                                                                                                                          "WHITE");
        getElement("CorrelationLowerBoundTrace").setProperty("menuName",
                                                             "Correlation Lower Bound Trace").setProperty("measured",
                                                                                                          "true").setProperty("norepeat", "false").setProperty("connected",
                                                                                                                                                               "false").setProperty("color", "BLACK").setProperty("style",
                                                                                                                                                                                                                  "RECTANGLE").setProperty("markersize", "1").setProperty("secondaryColor",
                                                                                                                                                                                                                                                                          "WHITE");
        // Every scatter-panel property here is a constant, so all of them are re-applied.
        getElement("ScatterPlottingPanel").setProperty("autoscaleX",
                                                       "false").setProperty("autoscaleY", "false").setProperty("minimumX",
                                                                                                               "0").setProperty("maximumX", "1").setProperty("minimumY", "0").setProperty("maximumY",
                                                                                                                                                                                          "1").setProperty("square", "false").setProperty("menuName",
                                                                                                                                                                                                                                          "Sequence Scatter Plotting Panel").setProperty("axesType",
                                                                                                                                                                                                                                                                                         "CARTESIAN2").setProperty("titleX",
                                                                                                                                                                                                                                                                                                                   "x_{2i}").setProperty("majorTicksX", "false").setProperty("titleY",
                                                                                                                                                                                                                                                                                                                                                             "x_{2i+1}").setProperty("majorTicksY", "false").setProperty("background",
                                                                                                                                                                                                                                                                                                                                                                                                                         "WHITE");
        // color and secondaryColor are omitted because both name TraceColour.
        getElement("ScatterPlotTrace").setProperty("menuName",
                                                   "Scatter Plot Trace").setProperty("connected", "false").setProperty("style",
                                                                                                                       "ELLIPSE").setProperty("markersize", "4");
        // All 21 flags go back to true, so no name stays blocked from a blockVariable call made
        // before the reset.
        __Nmax_canBeChanged__ = true;
        __N_canBeChanged__ = true;
        __Ndummy_canBeChanged__ = true;
        __x_canBeChanged__ = true;
        __i_canBeChanged__ = true;
        __MersenneTwisterGen_canBeChanged__ = true;
        __BasicBuiltInGen_canBeChanged__ = true;
        __LinCongruentGen_canBeChanged__ = true;
        __showCalcFrame_canBeChanged__ = true;
        __showCalc_canBeChanged__ = true;
        __canGenerate_canBeChanged__ = true;
        __LinCongruentColour_canBeChanged__ = true;
        __TraceColour_canBeChanged__ = true;
        __MersenneGen_canBeChanged__ = true;
        __a_canBeChanged__ = true;
        __c_canBeChanged__ = true;
        __M_canBeChanged__ = true;
        __r1_canBeChanged__ = true;
        __r_canBeChanged__ = true;
        __k_canBeChanged__ = true;
        __gap_canBeChanged__ = true;
        // EjsControl's own reset runs last, after the properties and flags above are restored.
        super.reset();
    }
}
