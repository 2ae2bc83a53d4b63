/*
 * Builds a drawing screen: dragging on Canvas1 draws line segments, touching draws dots of radius
 * 5, the Red, Green and Blue buttons set the paint color and mark the chosen button, the Camera
 * button and ImagePicker1 set a photo as the canvas background, and Reset clears the canvas. The
 * constructor builds procedure objects for every handler and setup thunk on one shared frame.
 * $define then calls run(), whose body either applies each component, property and event at once
 * through the REPL runtime or queues it in four lists. After the body returns, $define binds the
 * form, registers the queued events, creates global variables, forces the queued property
 * promises, and creates, configures and initializes the components in queue order. Events come
 * back through dispatchEvent, which finds the handler bound under the component$Event name in the
 * form environment, applies it, and sends any failure to processException.
 */
package valvadex.ai_j_jsantiago1997.PaintPot;

import android.graphics.Color;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Camera;
import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.ImagePicker;
import com.google.appinventor.components.runtime.ReplApplication;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Implements Runnable so that run() can drive the form-building body under a Kawa CallContext,
 * with its output consumer swapped out while the body runs.
 */
public class Screen1 extends Form implements Runnable {
  /**
   * Holds the live form. run(CallContext) clears it, and $define sets it to this only after run()
   * returns, so it stays null while components are still being queued.
   */
  public static Screen1 Screen1;
  /**
   * Zero-argument procedures assigned by the constructor. run(CallContext) hands them to the
   * runtime in the REPL or stores them in the queued lists, so a Screen1 must be constructed
   * before run(CallContext) reads them; otherwise the lists would hold nulls.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod dotSizeThunk = null;
  static ModuleMethod initialPropertiesThunk = null;
  static ModuleMethod canvasInitReplThunk = null;
  static ModuleMethod canvasInitThunk = null;
  static ModuleMethod redInitReplThunk = null;
  static ModuleMethod redInitThunk = null;
  static ModuleMethod greenInitReplThunk = null;
  static ModuleMethod greenInitThunk = null;
  static ModuleMethod blueInitReplThunk = null;
  static ModuleMethod blueInitThunk = null;
  static ModuleMethod cameraInitReplThunk = null;
  static ModuleMethod cameraInitThunk = null;
  static ModuleMethod imagePickerInitReplThunk = null;
  static ModuleMethod imagePickerInitThunk = null;
  static ModuleMethod resetInitReplThunk = null;
  static ModuleMethod resetInitThunk = null;
  /**
   * Names used as keys in the form environment and as arguments to the runtime's property and
   * method calls. dispatchEvent and lookupHandler find bindings made under these constants only
   * because the symbols are interned in the static block.
   */
  static final SimpleSymbol closeBracketSymbol;
  static final SimpleSymbol resultIndicatorSymbol;
  static final SimpleSymbol failureSymbol;
  static final SimpleSymbol returnTagEnderSymbol;
  static final SimpleSymbol blockIdIndicatorSymbol;
  static final SimpleSymbol openBracketSymbol;
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol processExceptionSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol afterPictureSymbol;
  static final SimpleSymbol camera1AfterPictureSymbol;
  /**
   * Fully qualified class names used as component types. $define passes the queued string to
   * Invoke.make together with the container object, so each string must name a real component
   * class. Every REPL twin holds the same text as its partner.
   */
  static final FString cameraType;
  static final FString cameraTypeRepl;
  static final FString clockType;
  static final SimpleSymbol clock1Symbol;
  static final FString clockTypeRepl;
  static final SimpleSymbol resetClickSymbol;
  static final SimpleSymbol clearSymbol;
  static final FString resetType;
  static final SimpleSymbol resetSymbol;
  static final FString resetTypeRepl;
  static final SimpleSymbol afterPickingSymbol;
  static final SimpleSymbol imagePicker1AfterPickingSymbol;
  static final SimpleSymbol selectionSymbol;
  static final SimpleSymbol backgroundImageSymbol;
  static final FString imagePickerType;
  static final SimpleSymbol imagePicker1Symbol;
  static final FString imagePickerTypeRepl;
  static final SimpleSymbol cameraClickSymbol;
  static final SimpleSymbol takePictureSymbol;
  static final SimpleSymbol camera1Symbol;
  static final FString cameraButtonType;
  static final SimpleSymbol cameraButtonSymbol;
  static final FString cameraButtonTypeRepl;
  static final FString arrangement2Type;
  static final SimpleSymbol horizontalArrangement2Symbol;
  static final FString arrangement2TypeRepl;
  static final SimpleSymbol blueClickSymbol;
  /**
   * Colors written on a click. The paint colors go to Canvas1.PaintColor and the selected colors
   * go to the clicked button's background. The ...BackgroundOn... values reset the two buttons
   * that were not clicked.
   */
  static final IntNum bluePaintColor;
  static final IntNum greenBackgroundOnBlue;
  static final IntNum blueSelectedColor;
  static final IntNum redBackgroundOnBlue;
  static final FString blueType;
  static final DFloNum blueFontSize;
  static final IntNum blueInitialColor;
  static final FString blueTypeRepl;
  static final SimpleSymbol greenClickSymbol;
  static final IntNum greenPaintColor;
  static final IntNum greenSelectedColor;
  static final IntNum blueBackgroundOnGreen;
  static final IntNum redBackgroundOnGreen;
  static final FString greenType;
  static final IntNum greenInitialColor;
  static final FString greenTypeRepl;
  static final SimpleSymbol clickSymbol;
  static final SimpleSymbol redClickSymbol;
  static final IntNum greenBackgroundOnRed;
  static final SimpleSymbol greenSymbol;
  static final IntNum blueBackgroundOnRed;
  static final SimpleSymbol blueSymbol;
  static final IntNum redSelectedColor;
  static final IntNum redPaintColor;
  static final SimpleSymbol paintColorSymbol;
  static final FString redType;
  /**
   * Width shared by the Red, Green and Blue buttons; their setup methods all apply this same
   * value.
   */
  static final IntNum buttonWidth;
  static final SimpleSymbol textPropertySymbol;
  /**
   * Font size used by Red and Green. Blue uses blueFontSize, a floating value of the same
   * magnitude, and both are coerced as numbers.
   */
  static final IntNum fontSize;
  static final SimpleSymbol fontSizeSymbol;
  static final SimpleSymbol booleanSymbol;
  static final SimpleSymbol fontBoldSymbol;
  static final IntNum redInitialColor;
  static final SimpleSymbol backgroundColorSymbol;
  static final SimpleSymbol redSymbol;
  static final FString redTypeRepl;
  static final FString arrangementType;
  static final SimpleSymbol horizontalArrangement1Symbol;
  static final FString arrangementTypeRepl;
  static final SimpleSymbol touchedSymbol;
  static final SimpleSymbol canvas1TouchedSymbol;
  static final SimpleSymbol numberSymbol;
  /**
   * Argument type list for DrawCircle, with one "number" entry for each of the three arguments (x,
   * y, radius) built in Canvas1$Touched. Keep its length equal to that argument list when changing
   * the call.
   */
  static final PairWithPosition drawCircleArgTypes;
  static final IntNum circleRadius;
  static final SimpleSymbol drawCircleSymbol;
  static final SimpleSymbol draggedSymbol;
  static final SimpleSymbol canvas1DraggedSymbol;
  /**
   * Argument type list for DrawLine, with four "number" entries matching the four coordinates
   * passed by Canvas1$Dragged.
   */
  static final PairWithPosition drawLineArgTypes;
  static final SimpleSymbol drawLineSymbol;
  static final FString canvasType;
  static final IntNum canvasWidth;
  static final SimpleSymbol widthSymbol;
  static final IntNum canvasHeight;
  static final SimpleSymbol heightSymbol;
  static final SimpleSymbol canvas1Symbol;
  static final FString canvasTypeRepl;
  static final SimpleSymbol versionNameSymbol;
  static final SimpleSymbol versionCodeSymbol;
  static final SimpleSymbol textSymbol;
  static final SimpleSymbol iconSymbol;
  static final IntNum intThree;
  static final SimpleSymbol alignHorizontalSymbol;
  static final IntNum intTwo;
  static final SimpleSymbol dotsizeSymbol;
  static final SimpleSymbol theNullValueSymbol;
  static final SimpleSymbol getSymbol;
  static final SimpleSymbol showSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol makeTextSymbol;
  static final Class toastClass;
  static final SimpleSymbol replSymbol;
  static final SimpleSymbol screen1Symbol;
  /**
   * Per-thread locations for the six markers that processException wraps around an error message.
   * Reading one that has no binding throws UnboundLocationException.
   */
  static final Location openBracketLocation;
  static final Location blockIdIndicatorLocation;
  static final Location returnTagEnderLocation;
  static final Location failureLocation;
  static final Location resultIndicatorLocation;
  static final Location closeBracketLocation;
  /**
   * Debug flag, reset to FALSE at the start of every form build in run(CallContext).
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Component fields stay null until $define creates each component and writes it through SlotSet
   * under its component symbol's name, so every field must keep exactly that name. The field
   * Camera is the Button, and Camera1 is the separate device-camera component.
   */
  public Button Blue;
  public Button Camera;
  public Camera Camera1;
  public Canvas Canvas1;
  public Clock Clock1;
  public Button Green;
  public HorizontalArrangement HorizontalArrangement1;
  public HorizontalArrangement HorizontalArrangement2;
  public ImagePicker ImagePicker1;
  public Button Red;
  public Button Reset;
  /**
   * Queues filled by run(CallContext) outside the REPL. Each add method conses onto the front, so
   * every list is in reverse call order. $define reverses the components, globals and
   * after-creation lists, but walks the events list as it is.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps component names, handler names, the form name and repl to their values. The global
   * variables are kept separately in global$Mnvar$Mnenvironment.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure objects built on the shared frame in the constructor. The handler objects,
   * Canvas1$Dragged through Camera1$AfterPicture, are the values bound in the form environment and
   * later applied by dispatchEvent.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Canvas1$Dragged;
  public final ModuleMethod Canvas1$Touched;
  public final ModuleMethod Red$Click;
  public final ModuleMethod Green$Click;
  public final ModuleMethod Blue$Click;
  public final ModuleMethod Camera$Click;
  public final ModuleMethod ImagePicker1$AfterPicking;
  public final ModuleMethod Reset$Click;
  public final ModuleMethod Camera1$AfterPicture;

  static {
    try {
      // readResolve swaps the fresh symbol for the interned one with the same name, so these
      // constants are the same objects that string$To$Symbol returns for that text. The cast is
      // needed because readResolve returns Object.
      closeBracketSymbol = (SimpleSymbol) new SimpleSymbol("*close-bracket*").readResolve();
      resultIndicatorSymbol = (SimpleSymbol) new SimpleSymbol("*result-indicator*").readResolve();
      failureSymbol = (SimpleSymbol) new SimpleSymbol("*failure*").readResolve();
      returnTagEnderSymbol = (SimpleSymbol) new SimpleSymbol("*return-tag-ender*").readResolve();
      blockIdIndicatorSymbol = (SimpleSymbol) new SimpleSymbol("*block-id-indicator*").readResolve();
      openBracketSymbol = (SimpleSymbol) new SimpleSymbol("*open-bracket*").readResolve();
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      processExceptionSymbol = (SimpleSymbol) new SimpleSymbol("process-exception").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      afterPictureSymbol = (SimpleSymbol) new SimpleSymbol("AfterPicture").readResolve();
      camera1AfterPictureSymbol = (SimpleSymbol) new SimpleSymbol("Camera1$AfterPicture").readResolve();
      // The camera type string and its REPL twin hold the same class name; the first goes to the
      // queued path and the second to addComponentWithinRepl.
      cameraType = new FString("com.google.appinventor.components.runtime.Camera");
      cameraTypeRepl = new FString("com.google.appinventor.components.runtime.Camera");
      clockType = new FString("com.google.appinventor.components.runtime.Clock");
      clock1Symbol = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      clockTypeRepl = new FString("com.google.appinventor.components.runtime.Clock");
      resetClickSymbol = (SimpleSymbol) new SimpleSymbol("Reset$Click").readResolve();
      clearSymbol = (SimpleSymbol) new SimpleSymbol("Clear").readResolve();
      resetType = new FString("com.google.appinventor.components.runtime.Button");
      resetSymbol = (SimpleSymbol) new SimpleSymbol("Reset").readResolve();
      resetTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      afterPickingSymbol = (SimpleSymbol) new SimpleSymbol("AfterPicking").readResolve();
      imagePicker1AfterPickingSymbol = (SimpleSymbol) new SimpleSymbol("ImagePicker1$AfterPicking").readResolve();
      selectionSymbol = (SimpleSymbol) new SimpleSymbol("Selection").readResolve();
      backgroundImageSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
      imagePickerType = new FString("com.google.appinventor.components.runtime.ImagePicker");
      imagePicker1Symbol = (SimpleSymbol) new SimpleSymbol("ImagePicker1").readResolve();
      imagePickerTypeRepl = new FString("com.google.appinventor.components.runtime.ImagePicker");
      cameraClickSymbol = (SimpleSymbol) new SimpleSymbol("Camera$Click").readResolve();
      takePictureSymbol = (SimpleSymbol) new SimpleSymbol("TakePicture").readResolve();
      camera1Symbol = (SimpleSymbol) new SimpleSymbol("Camera1").readResolve();
      cameraButtonType = new FString("com.google.appinventor.components.runtime.Button");
      cameraButtonSymbol = (SimpleSymbol) new SimpleSymbol("Camera").readResolve();
      cameraButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      arrangement2Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      horizontalArrangement2Symbol = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement2").readResolve();
      arrangement2TypeRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      blueClickSymbol = (SimpleSymbol) new SimpleSymbol("Blue$Click").readResolve();
      // Android Color constants wrapped as Kawa integers so the runtime can coerce them as numbers
      // when setting properties.
      bluePaintColor = IntNum.make(Color.BLUE);
      greenBackgroundOnBlue = IntNum.make(16777215);
      blueSelectedColor = IntNum.make(Color.BLUE);
      redBackgroundOnBlue = IntNum.make(16777215);
      blueType = new FString("com.google.appinventor.components.runtime.Button");
      blueFontSize = DFloNum.make(15);
      blueInitialColor = IntNum.make(new int[]{-7829368, 0});
      blueTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      greenClickSymbol = (SimpleSymbol) new SimpleSymbol("Green$Click").readResolve();
      greenPaintColor = IntNum.make(Color.GREEN);
      greenSelectedColor = IntNum.make(Color.GREEN);
      blueBackgroundOnGreen = IntNum.make(16777215);
      redBackgroundOnGreen = IntNum.make(16777215);
      greenType = new FString("com.google.appinventor.components.runtime.Button");
      greenInitialColor = IntNum.make(new int[]{-7829368, 0});
      greenTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      redClickSymbol = (SimpleSymbol) new SimpleSymbol("Red$Click").readResolve();
      greenBackgroundOnRed = IntNum.make(16777215);
      greenSymbol = (SimpleSymbol) new SimpleSymbol("Green").readResolve();
      blueBackgroundOnRed = IntNum.make(16777215);
      blueSymbol = (SimpleSymbol) new SimpleSymbol("Blue").readResolve();
      redSelectedColor = IntNum.make(Color.RED);
      redPaintColor = IntNum.make(Color.RED);
      paintColorSymbol = (SimpleSymbol) new SimpleSymbol("PaintColor").readResolve();
      redType = new FString("com.google.appinventor.components.runtime.Button");
      buttonWidth = IntNum.make(97);
      textPropertySymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      fontSize = IntNum.make(15);
      fontSizeSymbol = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      fontBoldSymbol = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      redInitialColor = IntNum.make(new int[]{-7829368, 0});
      backgroundColorSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      redSymbol = (SimpleSymbol) new SimpleSymbol("Red").readResolve();
      redTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      arrangementType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      horizontalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
      arrangementTypeRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      touchedSymbol = (SimpleSymbol) new SimpleSymbol("Touched").readResolve();
      canvas1TouchedSymbol = (SimpleSymbol) new SimpleSymbol("Canvas1$Touched").readResolve();
      numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // A three-element list of number symbols ending in the empty list. The trailing string and
      // integer arguments attach a source position to each pair.
      drawCircleArgTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty,
          "/tmp/1362490410489_0.6317179578235707-0/youngandroidproject/../src/valvadex/ai_example_user/PaintPot/Screen1.yail",
          143379),
          "/tmp/1362490410489_0.6317179578235707-0/youngandroidproject/../src/valvadex/ai_example_user/PaintPot/Screen1.yail",
          143372),
          "/tmp/1362490410489_0.6317179578235707-0/youngandroidproject/../src/valvadex/ai_example_user/PaintPot/Screen1.yail",
          143363);
      // Radius passed with every touch. For example, a touch at (40, 60) calls DrawCircle(40, 60,
      // 5).
      circleRadius = IntNum.make(5);
      drawCircleSymbol = (SimpleSymbol) new SimpleSymbol("DrawCircle").readResolve();
      draggedSymbol = (SimpleSymbol) new SimpleSymbol("Dragged").readResolve();
      canvas1DraggedSymbol = (SimpleSymbol) new SimpleSymbol("Canvas1$Dragged").readResolve();
      drawLineArgTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty,
          "/tmp/1362490410489_0.6317179578235707-0/youngandroidproject/../src/valvadex/ai_example_user/PaintPot/Screen1.yail",
          106522),
          "/tmp/1362490410489_0.6317179578235707-0/youngandroidproject/../src/valvadex/ai_example_user/PaintPot/Screen1.yail",
          106515),
          "/tmp/1362490410489_0.6317179578235707-0/youngandroidproject/../src/valvadex/ai_example_user/PaintPot/Screen1.yail",
          106508),
          "/tmp/1362490410489_0.6317179578235707-0/youngandroidproject/../src/valvadex/ai_example_user/PaintPot/Screen1.yail",
          106499);
      drawLineSymbol = (SimpleSymbol) new SimpleSymbol("DrawLine").readResolve();
      canvasType = new FString("com.google.appinventor.components.runtime.Canvas");
      canvasWidth = IntNum.make(-2);
      widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      canvasHeight = IntNum.make(300);
      heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      canvas1Symbol = (SimpleSymbol) new SimpleSymbol("Canvas1").readResolve();
      canvasTypeRepl = new FString("com.google.appinventor.components.runtime.Canvas");
      versionNameSymbol = (SimpleSymbol) new SimpleSymbol("VersionName").readResolve();
      versionCodeSymbol = (SimpleSymbol) new SimpleSymbol("VersionCode").readResolve();
      textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      iconSymbol = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
      intThree = IntNum.make(3);
      alignHorizontalSymbol = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      intTwo = IntNum.make(2);
      dotsizeSymbol = (SimpleSymbol) new SimpleSymbol("dotsize").readResolve();
      theNullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getSymbol = (SimpleSymbol) new SimpleSymbol("get").readResolve();
      showSymbol = (SimpleSymbol) new SimpleSymbol("show").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      makeTextSymbol = (SimpleSymbol) new SimpleSymbol("makeText").readResolve();
      toastClass = Toast.class;
      replSymbol = (SimpleSymbol) new SimpleSymbol("repl").readResolve();
      screen1Symbol = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
      // One location per marker symbol, created with a null property. This class only reads them,
      // in processException.
      openBracketLocation = ThreadLocation.getInstance(openBracketSymbol, null);
      blockIdIndicatorLocation = ThreadLocation.getInstance(blockIdIndicatorSymbol, null);
      returnTagEnderLocation = ThreadLocation.getInstance(returnTagEnderSymbol, null);
      failureLocation = ThreadLocation.getInstance(failureSymbol, null);
      resultIndicatorLocation = ThreadLocation.getInstance(resultIndicatorSymbol, null);
      closeBracketLocation = ThreadLocation.getInstance(closeBracketSymbol, null);
    } catch (Throwable th) {
      // Any failure while building these constants leaves class initialisation unwrapped through
      // rethrow.
      throw rethrow(th);
    }
  }

  // Sets up the form; in the REPL components and events are registered at once,
  // otherwise they are queued for creation in $define().
  public final void run(CallContext context) throws Throwable {
    // REPL results are written to this consumer. run() installs a void consumer before calling
    // this method, so outside a REPL session those values are discarded.
    Consumer result = context.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the form symbol: "Screen1" for components and handlers,
    // and "Screen1-global-vars" for globals.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screen1Symbol));
    this.global$Mnvar$Mnenvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(screen1Symbol), "-global-vars").toString());
    // Cleared here and set again in $define once this method returns.
    Screen1 = null;
    this.form$Mnname$Mnsymbol = screen1Symbol;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    // Binds repl to FALSE in this form's own environment. processException reads this binding to
    // choose between a toast and an alert dialog, so on this path it takes the alert branch unless
    // repl is rebound.
    addToFormEnvironment(replSymbol, Boolean.FALSE);
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // Every step below tests the runtime's REPL flag. When the flag is anything but FALSE, the
    // step takes effect at once through the runtime; otherwise it is queued for $define. Here
    // dotsize is bound to 2 directly, or queued with dotSizeThunk.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(dotsizeSymbol, intTwo), result);
    } else {
      addToGlobalVars(dotsizeSymbol, dotSizeThunk);
    }
    // Screen properties: AlignHorizontal 3, Icon, VersionCode 2 and VersionName "2.0". Outside the
    // REPL a Promise over initialPropertiesThunk is queued instead, and $define forces it before
    // any component is created.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(screen1Symbol, alignHorizontalSymbol, intThree, numberSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, iconSymbol, "paint-brush.jpg", textSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, versionCodeSymbol, intTwo, numberSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(screen1Symbol, versionNameSymbol, "2.0", textSymbol), result);
    } else {
      addToFormDoAfterCreation(new Promise(initialPropertiesThunk));
    }
    // Each component field is reset to null before the component is registered. Outside the REPL
    // it stays null until $define assigns the created object.
    this.Canvas1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Canvas1 is placed directly on the form, because screen1Symbol is given as its container,
      // and it carries an init thunk.
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, canvasTypeRepl, canvas1Symbol, canvasInitReplThunk), result);
    } else {
      addToComponents(screen1Symbol, canvasType, canvas1Symbol, canvasInitThunk);
    }
    // Each handler is bound under its Component$Event symbol before its event is registered.
    // lookupHandler depends on that name to find the handler when the event fires.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(canvas1DraggedSymbol, this.Canvas1$Dragged);
    } else {
      addToFormEnvironment(canvas1DraggedSymbol, this.Canvas1$Dragged);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the event is registered against the runtime's current form. Outside it,
      // $define later registers the queued pair against this form.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Canvas1", "Dragged");
    } else {
      addToEvents(canvas1Symbol, draggedSymbol);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(canvas1TouchedSymbol, this.Canvas1$Touched);
    } else {
      addToFormEnvironment(canvas1TouchedSymbol, this.Canvas1$Touched);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Canvas1", "Touched");
    } else {
      addToEvents(canvas1Symbol, touchedSymbol);
    }
    // HorizontalArrangement1 must be queued before Red, Green and Blue. $define creates components
    // in queue order and looks up each container in the form environment, so a child queued before
    // its container would get FALSE as its container. Passing FALSE as the thunk means there is no
    // setup step.
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, arrangementTypeRepl, horizontalArrangement1Symbol, Boolean.FALSE), result);
    } else {
      addToComponents(screen1Symbol, arrangementType, horizontalArrangement1Symbol, Boolean.FALSE);
    }
    this.Red = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Red is placed inside HorizontalArrangement1 rather than directly on the screen, as are
      // Green and Blue below.
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, redTypeRepl, redSymbol, redInitReplThunk), result);
    } else {
      addToComponents(horizontalArrangement1Symbol, redType, redSymbol, redInitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(redClickSymbol, this.Red$Click);
    } else {
      addToFormEnvironment(redClickSymbol, this.Red$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Red", "Click");
    } else {
      addToEvents(redSymbol, clickSymbol);
    }
    this.Green = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, greenTypeRepl, greenSymbol, greenInitReplThunk), result);
    } else {
      addToComponents(horizontalArrangement1Symbol, greenType, greenSymbol, greenInitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(greenClickSymbol, this.Green$Click);
    } else {
      addToFormEnvironment(greenClickSymbol, this.Green$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Green", "Click");
    } else {
      addToEvents(greenSymbol, clickSymbol);
    }
    this.Blue = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, blueTypeRepl, blueSymbol, blueInitReplThunk), result);
    } else {
      addToComponents(horizontalArrangement1Symbol, blueType, blueSymbol, blueInitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(blueClickSymbol, this.Blue$Click);
    } else {
      addToFormEnvironment(blueClickSymbol, this.Blue$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Blue", "Click");
    } else {
      addToEvents(blueSymbol, clickSymbol);
    }
    // This arrangement must likewise be queued before the Camera button and ImagePicker1, which it
    // contains.
    this.HorizontalArrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, arrangement2TypeRepl, horizontalArrangement2Symbol, Boolean.FALSE), result);
    } else {
      addToComponents(screen1Symbol, arrangement2Type, horizontalArrangement2Symbol, Boolean.FALSE);
    }
    // This is the Button named Camera. The device camera is the separate component Camera1 added
    // below.
    this.Camera = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement2Symbol, cameraButtonTypeRepl, cameraButtonSymbol, cameraInitReplThunk), result);
    } else {
      addToComponents(horizontalArrangement2Symbol, cameraButtonType, cameraButtonSymbol, cameraInitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(cameraClickSymbol, this.Camera$Click);
    } else {
      addToFormEnvironment(cameraClickSymbol, this.Camera$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Camera", "Click");
    } else {
      addToEvents(cameraButtonSymbol, clickSymbol);
    }
    this.ImagePicker1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement2Symbol, imagePickerTypeRepl, imagePicker1Symbol, imagePickerInitReplThunk), result);
    } else {
      addToComponents(horizontalArrangement2Symbol, imagePickerType, imagePicker1Symbol, imagePickerInitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(imagePicker1AfterPickingSymbol, this.ImagePicker1$AfterPicking);
    } else {
      addToFormEnvironment(imagePicker1AfterPickingSymbol, this.ImagePicker1$AfterPicking);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "ImagePicker1", "AfterPicking");
    } else {
      addToEvents(imagePicker1Symbol, afterPickingSymbol);
    }
    this.Reset = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, resetTypeRepl, resetSymbol, resetInitReplThunk), result);
    } else {
      addToComponents(screen1Symbol, resetType, resetSymbol, resetInitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(resetClickSymbol, this.Reset$Click);
    } else {
      addToFormEnvironment(resetClickSymbol, this.Reset$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Reset", "Click");
    } else {
      addToEvents(resetSymbol, clickSymbol);
    }
    // Clock1 has no init thunk, and this class binds no handler for it.
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, clockTypeRepl, clock1Symbol, Boolean.FALSE), result);
    } else {
      addToComponents(screen1Symbol, clockType, clock1Symbol, Boolean.FALSE);
    }
    // Camera1 has no init thunk. Its AfterPicture handler is bound and registered just after it.
    this.Camera1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, cameraTypeRepl, camera1Symbol, Boolean.FALSE), result);
    } else {
      addToComponents(screen1Symbol, cameraType, camera1Symbol, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(camera1AfterPictureSymbol, this.Camera1$AfterPicture);
    } else {
      addToFormEnvironment(camera1AfterPictureSymbol, this.Camera1$AfterPicture);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Camera1", "AfterPicture");
    } else {
      addToEvents(camera1Symbol, afterPictureSymbol);
    }
    // Called last, once every component and event has been queued or registered.
    runtime.initRuntime();
  }

  /**
   * Value for the dotsize global on the queued path. The REPL path binds the same 2 directly.
   */
  static IntNum dotSizeValue() {
    return intTwo;
  }

  /**
   * Sets the same four screen properties as the REPL branch of run(CallContext). It returns the
   * last setter's result, which becomes the value of a forced Promise.
   */
  static Object initialProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(screen1Symbol, alignHorizontalSymbol, intThree, numberSymbol);
    runtime.setAndCoerceProperty$Ex(screen1Symbol, iconSymbol, "paint-brush.jpg", textSymbol);
    runtime.setAndCoerceProperty$Ex(screen1Symbol, versionCodeSymbol, intTwo, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(screen1Symbol, versionNameSymbol, "2.0", textSymbol);
  }

  /**
   * Identical to canvasInit(): one is queued for the REPL and one for $define, so change both
   * together.
   */
  static Object canvasInitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(canvas1Symbol, heightSymbol, canvasHeight, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(canvas1Symbol, widthSymbol, canvasWidth, numberSymbol);
  }

  /**
   * Height 300 and Width canvasWidth, both coerced as numbers. This has the same body as
   * canvasInitRepl.
   */
  static Object canvasInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(canvas1Symbol, heightSymbol, canvasHeight, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(canvas1Symbol, widthSymbol, canvasWidth, numberSymbol);
  }

  /**
   * Only the previous and current points are used, so each drag step draws a segment that joins
   * the last one into a continuous stroke.
   */
  public Object Canvas1$Dragged(Object startX, Object startY, Object prevX, Object prevY, Object currentX, Object currentY, Object draggedSprite) throws Throwable {
    // Only the four coordinates that reach DrawLine are sanitized; startX, startY and
    // draggedSprite are not read. For example, prev (10, 10) and current (14, 12) give
    // DrawLine(10, 10, 14, 12).
    prevX = runtime.sanitizeComponentData(prevX);
    prevY = runtime.sanitizeComponentData(prevY);
    currentX = runtime.sanitizeComponentData(currentX);
    currentY = runtime.sanitizeComponentData(currentY);
    // setThisForm runs before any component call, the same as in every handler here.
    runtime.setThisForm();
    return runtime.callComponentMethod(canvas1Symbol, drawLineSymbol, LList.list4(prevX, prevY, currentX, currentY), drawLineArgTypes);
  }

  public Object Canvas1$Touched(Object x, Object y, Object touchedSprite) throws Throwable {
    // Both coordinates are sanitized before they reach DrawCircle; touchedSprite is not read.
    x = runtime.sanitizeComponentData(x);
    y = runtime.sanitizeComponentData(y);
    runtime.setThisForm();
    return runtime.callComponentMethod(canvas1Symbol, drawCircleSymbol, LList.list3(x, y, circleRadius), drawCircleArgTypes);
  }

  /**
   * Sets five properties on Red: initial background, bold, font size 15, the label "Red" and width
   * 97. The returned value is the result of the final Width setter.
   */
  static Object redInitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(redSymbol, backgroundColorSymbol, redInitialColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, fontSizeSymbol, fontSize, numberSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, textPropertySymbol, "Red", textSymbol);
    return runtime.setAndCoerceProperty$Ex(redSymbol, widthSymbol, buttonWidth, numberSymbol);
  }

  /**
   * Same settings as redInitRepl, so change the two together.
   */
  static Object redInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(redSymbol, backgroundColorSymbol, redInitialColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, fontSizeSymbol, fontSize, numberSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, textPropertySymbol, "Red", textSymbol);
    return runtime.setAndCoerceProperty$Ex(redSymbol, widthSymbol, buttonWidth, numberSymbol);
  }

  /**
   * Selects red: sets the paint color, gives the Red button the red color, and gives Blue and
   * Green their unselected background values.
   */
  public Object Red$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(canvas1Symbol, paintColorSymbol, redPaintColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, backgroundColorSymbol, redSelectedColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, backgroundColorSymbol, blueBackgroundOnRed, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(greenSymbol, backgroundColorSymbol, greenBackgroundOnRed, numberSymbol);
  }

  /**
   * Same five settings as redInitRepl, applied to Green with the label "Green".
   */
  static Object greenInitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(greenSymbol, backgroundColorSymbol, greenInitialColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, fontSizeSymbol, fontSize, numberSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, textPropertySymbol, "Green", textSymbol);
    return runtime.setAndCoerceProperty$Ex(greenSymbol, widthSymbol, buttonWidth, numberSymbol);
  }

  /**
   * Same settings as greenInitRepl, so change the two together.
   */
  static Object greenInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(greenSymbol, backgroundColorSymbol, greenInitialColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, fontSizeSymbol, fontSize, numberSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, textPropertySymbol, "Green", textSymbol);
    return runtime.setAndCoerceProperty$Ex(greenSymbol, widthSymbol, buttonWidth, numberSymbol);
  }

  /**
   * Selects green: resets Red and Blue, marks Green, then sets the canvas paint color last.
   */
  public Object Green$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(redSymbol, backgroundColorSymbol, redBackgroundOnGreen, numberSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, backgroundColorSymbol, blueBackgroundOnGreen, numberSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, backgroundColorSymbol, greenSelectedColor, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(canvas1Symbol, paintColorSymbol, greenPaintColor, numberSymbol);
  }

  /**
   * Differs from the other color buttons only in using blueFontSize, a floating value, for
   * FontSize.
   */
  static Object blueInitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(blueSymbol, backgroundColorSymbol, blueInitialColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, fontSizeSymbol, blueFontSize, numberSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, textPropertySymbol, "Blue", textSymbol);
    return runtime.setAndCoerceProperty$Ex(blueSymbol, widthSymbol, buttonWidth, numberSymbol);
  }

  /**
   * Same settings as blueInitRepl, so change the two together.
   */
  static Object blueInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(blueSymbol, backgroundColorSymbol, blueInitialColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, fontSizeSymbol, blueFontSize, numberSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, textPropertySymbol, "Blue", textSymbol);
    return runtime.setAndCoerceProperty$Ex(blueSymbol, widthSymbol, buttonWidth, numberSymbol);
  }

  /**
   * Selects blue: resets Red and Green, marks Blue, then sets the canvas paint color.
   */
  public Object Blue$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(redSymbol, backgroundColorSymbol, redBackgroundOnBlue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, backgroundColorSymbol, blueSelectedColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, backgroundColorSymbol, greenBackgroundOnBlue, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(canvas1Symbol, paintColorSymbol, bluePaintColor, numberSymbol);
  }

  /**
   * Sets only the button label, "Take a Photo!".
   */
  static Object cameraInitRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(cameraButtonSymbol, textPropertySymbol, "Take a Photo!", textSymbol);
  }

  static Object cameraInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(cameraButtonSymbol, textPropertySymbol, "Take a Photo!", textSymbol);
  }

  /**
   * TakePicture takes no arguments, so both lists are empty. The photo is handled by
   * Camera1$AfterPicture, which is bound and registered for Camera1.
   */
  public Object Camera$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(camera1Symbol, takePictureSymbol, LList.Empty, LList.Empty);
  }

  /**
   * Sets only the picker's label.
   */
  static Object imagePickerInitRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(imagePicker1Symbol, textPropertySymbol, "Choose Photo from Gallery", textSymbol);
  }

  static Object imagePickerInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(imagePicker1Symbol, textPropertySymbol, "Choose Photo from Gallery", textSymbol);
  }

  /**
   * Reads ImagePicker1.Selection and stores it as Canvas1's BackgroundImage, coerced as text.
   */
  public Object ImagePicker1$AfterPicking() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(canvas1Symbol, backgroundImageSymbol, runtime.getProperty$1(imagePicker1Symbol, selectionSymbol), textSymbol);
  }

  /**
   * Sets only the Reset button's label, "RESET".
   */
  static Object resetInitRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(resetSymbol, textPropertySymbol, "RESET", textSymbol);
  }

  static Object resetInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(resetSymbol, textPropertySymbol, "RESET", textSymbol);
  }

  /**
   * Clear takes no arguments, so both lists are empty.
   */
  public Object Reset$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(canvas1Symbol, clearSymbol, LList.Empty, LList.Empty);
  }

  /**
   * The sanitized image becomes the canvas background. ImagePicker1$AfterPicking sets the same
   * property, so whichever event ran most recently decides the background.
   */
  public Object Camera1$AfterPicture(Object image) throws Throwable {
    image = runtime.sanitizeComponentData(image);
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(canvas1Symbol, backgroundImageSymbol, image, textSymbol);
  }

  /**
   * Every log message in this class passes through here. The body takes no action, so callers
   * build their formatted text and nothing further happens with it.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * Used on the queued path and by $define. Each call formats a log line naming the symbol, the
   * environment and the value before the put.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(name, value);
  }

  // Returns the default when there is no environment or the name is unbound.
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    if (this.form$Mnenvironment == null || !this.form$Mnenvironment.isBound(name)) {
      return defaultValue;
    }
    return this.form$Mnenvironment.get(name);
  }

  /**
   * The FALSE default matches the runtime's false value, which is why callers compare the result
   * with != Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Unlike lookupInFormEnvironment, this does not check for a null environment, so it must not run
   * before run(CallContext) has created one.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }

  /**
   * Called by $define once for each queued global, with the value its thunk produced.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * Stores (component . event) as a dotted pair, with the component in the car and the event in
   * the cdr; this is how $define takes it apart.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Descriptor layout is (container type name init). $define reads it with car, cadr, caddr and
   * cadddr, so the order of the four fields must not change.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  /**
   * Stores a two-element list (var thunk), which $define reads with car and cadr.
   */
  public void addToGlobalVars(Object var, Object valueThunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Promises queued here are forced by $define in the order they were added.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Reports the error, then shows it in one of two ways, depending on whether repl is bound to
   * something other than FALSE in this form's environment.
   */
  public void processException(Object ex) {
    try {
      Object marker;
      // Reported first, before either display branch is chosen.
      ReplApplication.reportError((Exception) ex);
      if (lookupInFormEnvironment(replSymbol) != Boolean.FALSE) {
        // When toasts are not allowed, the method returns here and shows nothing further.
        if (toastAllowed()) {
          // Calls Toast.makeText(this, message, 5) reflectively, then calls show() on the toast it
          // returns.
          Object[] toastArgs = new Object[5];
          toastArgs[0] = toastClass;
          toastArgs[1] = makeTextSymbol;
          toastArgs[2] = this;
          toastArgs[3] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
          toastArgs[4] = 5;
          Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(toastArgs), showSymbol));
          // Builds the output text in this order: open bracket, "Problem", block id indicator,
          // "0", return tag ender, failure, result indicator, the exception message, and close
          // bracket. Each marker contributes the result of calling get() on its location's value.
          Object[] messageParts = new Object[9];
          try {
            // An unbound marker has a source position attached and is rethrown, leaving this
            // method through the outer catch.
            marker = openBracketLocation.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime6621653348906665392.scm", 385, 33);
            throw e;
          }
          messageParts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(marker, getSymbol));
          messageParts[1] = "Problem";
          try {
            marker = blockIdIndicatorLocation.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime6621653348906665392.scm", 387, 33);
            throw e;
          }
          messageParts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(marker, getSymbol));
          messageParts[3] = "0";
          try {
            marker = returnTagEnderLocation.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime6621653348906665392.scm", 389, 33);
            throw e;
          }
          messageParts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(marker, getSymbol));
          try {
            marker = failureLocation.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime6621653348906665392.scm", 390, 33);
            throw e;
          }
          messageParts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(marker, getSymbol));
          try {
            marker = resultIndicatorLocation.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime6621653348906665392.scm", 391, 33);
            throw e;
          }
          messageParts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(marker, getSymbol));
          messageParts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
          try {
            marker = closeBracketLocation.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime6621653348906665392.scm", 393, 33);
            throw e;
          }
          messageParts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(marker, getSymbol));
          // display writes the joined text and forceOutput flushes it immediately.
          ports.display(strings.stringAppend(messageParts));
          ports.forceOutput();
          return;
        }
        return;
      }
      // Non-REPL path. A null message is passed as null, and the alert title is the
      // YailRuntimeError's own error type, or "Runtime Error" for any other exception.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable th) {
      // Failures inside error handling escape unchecked through rethrow.
      throw rethrow(th);
    }
  }

  /**
   * Returns true only when the named component is bound to this exact object and its handler runs
   * without throwing. A name bound to some other object returns false but leaves the event
   * registered. An unbound name unregisters the component/event pair for this form.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(componentSymbol)) {
      // Identity check rather than equals: the event source must be the object stored for this
      // form under that name.
      if (lookupInFormEnvironment(componentSymbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The argument array becomes a list that is applied as the handler's arguments, so its
          // length must fit the handler; for example, Canvas1$Dragged takes seven.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        } catch (Throwable e) {
          // A throwing handler is logged, its stack trace is printed, and it is passed to
          // processException; returning false tells the caller the handler did not complete.
          androidLogForm(e.getMessage());
          e.printStackTrace();
          processException(e);
          return false;
        }
      }
      return false;
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    }
  }

  /**
   * Builds the handler key from the two names and looks it up with a FALSE default. A handler is
   * found only when the key equals a name bound in run(CallContext), such as Canvas1$Dragged. Null
   * names are passed on as null.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    String componentString = componentName == null ? null : componentName.toString();
    String eventString = eventName == null ? null : eventName.toString();
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentString, eventString)));
  }

  /**
   * Builds the form outside the REPL. It runs the body, publishes this form, registers the queued
   * events and globals, forces the property promises, then makes three passes over the components:
   * create, set up, initialize. Each pass finishes before the next begins.
   */
  @Override // com.google.appinventor.components.runtime.Form
  public void $define() {
    try {
      // Scheme is made the default language before run() evaluates anything.
      Language.setDefaults(Scheme.getInstance());
      try {
        run();
      } catch (Exception e) {
        // A failing body is logged and reported, and the steps below still run with whatever was
        // queued before the failure.
        androidLogForm(e.getMessage());
        processException(e);
      }
      // Bound before the component loop so that components queued with Screen1 as their container
      // find this form.
      Screen1 = this;
      addToFormEnvironment(screen1Symbol, this);
      // Walked without reversing, so events register in the reverse of their queuing order,
      // starting with Camera1 AfterPicture.
      for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair) events).getCdr()) {
        Object eventInfo = ((Pair) events).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentString, eventName == null ? null : eventName.toString());
      }
      try {
        // Added after run(), so after reversal the null-value global is created last, after
        // dotsize. Each thunk is called with no arguments and its result is bound under the
        // variable's symbol.
        addToGlobalVars(theNullValueSymbol, nullValueThunk);
        for (Object vars = lists.reverse(this.global$Mnvars$Mnto$Mncreate); vars != LList.Empty; vars = ((Pair) vars).getCdr()) {
          Object varVal = ((Pair) vars).getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
        }
        // Promises run in queue order and before any component exists; the queued screen
        // properties are set here.
        for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr()) {
          misc.force(((Pair) thunks).getCar());
        }
        // Reversed once and reused by all three passes, so each pass sees creation order.
        LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          // The container is looked up by symbol. Screen1 resolves to this, which was bound above;
          // the arrangements resolve to objects created earlier in this same loop.
          Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
          // For Red, for example, the type is the Button class name and the container is the
          // HorizontalArrangement1 object, giving a new Button inside that arrangement.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // The field is set by name, so the descriptor's name must match a field declared in this
          // class.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // The second pass runs only after every component exists. Entries with FALSE, namely the
        // arrangements, Clock1 and Camera1, are skipped.
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        // The third pass hands each created component, read back from its field, to callInitialize
        // in creation order.
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError e) {
        // Only YailRuntimeError is reported here. Other throwables from these steps reach the
        // outer catch and are rethrown.
        processException(e);
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Joins the names of the given symbols into one new symbol. Names are collected in reverse, put
   * back in order with reverseInPlace, and string-append is applied to the whole list. For
   * example, Canvas1 and Touched give Canvas1Touched. Every element must be a Symbol, or the cast
   * fails.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
    LList names = LList.Empty;
    Object rest = LList.makeList(symbols, 0);
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
      rest = pair.getCdr();
    }
    return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
  }

  /**
   * Returns Java null.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Registers this module with Kawa and builds every procedure object on one frame whose $main
   * points back to this instance. Each ModuleMethod gets a distinct index on that frame, a name
   * symbol (null for anonymous thunks) and an argument-count code. Construction must finish before
   * run() is called, because run(CallContext) reads these fields.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    frame.$main = this;
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 11, processExceptionSymbol, 4097);
    this.dispatchEvent = new ModuleMethod(frame, 12, dispatchEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 13, lookupHandlerSymbol, 8194);
    // Each procedure gets its own index on the shared frame; a count of 0 means the procedure
    // takes no arguments.
    // These static thunk fields are overwritten by every new Screen1, so they always belong to the
    // most recently constructed instance's frame.
    nullValueThunk = new ModuleMethod(frame, 14, null, 0);
    // A source location property is attached to this thunk only.
    nullValueThunk.setProperty("source-location", "/tmp/runtime6621653348906665392.scm:546");
    this.$define = new ModuleMethod(frame, 15, "$define", 0);
    dotSizeThunk = new ModuleMethod(frame, 16, null, 0);
    initialPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
    canvasInitReplThunk = new ModuleMethod(frame, 18, null, 0);
    canvasInitThunk = new ModuleMethod(frame, 19, null, 0);
    this.Canvas1$Dragged = new ModuleMethod(frame, 20, canvas1DraggedSymbol, 28679);
    this.Canvas1$Touched = new ModuleMethod(frame, 21, canvas1TouchedSymbol, 12291);
    redInitReplThunk = new ModuleMethod(frame, 22, null, 0);
    redInitThunk = new ModuleMethod(frame, 23, null, 0);
    this.Red$Click = new ModuleMethod(frame, 24, redClickSymbol, 0);
    greenInitReplThunk = new ModuleMethod(frame, 25, null, 0);
    greenInitThunk = new ModuleMethod(frame, 26, null, 0);
    this.Green$Click = new ModuleMethod(frame, 27, greenClickSymbol, 0);
    blueInitReplThunk = new ModuleMethod(frame, 28, null, 0);
    blueInitThunk = new ModuleMethod(frame, 29, null, 0);
    this.Blue$Click = new ModuleMethod(frame, 30, blueClickSymbol, 0);
    cameraInitReplThunk = new ModuleMethod(frame, 31, null, 0);
    cameraInitThunk = new ModuleMethod(frame, 32, null, 0);
    this.Camera$Click = new ModuleMethod(frame, 33, cameraClickSymbol, 0);
    imagePickerInitReplThunk = new ModuleMethod(frame, 34, null, 0);
    imagePickerInitThunk = new ModuleMethod(frame, 35, null, 0);
    this.ImagePicker1$AfterPicking = new ModuleMethod(frame, 36, imagePicker1AfterPickingSymbol, 0);
    resetInitReplThunk = new ModuleMethod(frame, 37, null, 0);
    resetInitThunk = new ModuleMethod(frame, 38, null, 0);
    this.Reset$Click = new ModuleMethod(frame, 39, resetClickSymbol, 0);
    this.Camera1$AfterPicture = new ModuleMethod(frame, 40, camera1AfterPictureSymbol, 4097);
  }

  /**
   * Runnable entry called by $define. It runs the body with output sent to a void consumer,
   * catches any throwable, and passes that throwable together with the saved consumer to
   * runCleanup.
   */
  @Override // java.lang.Runnable
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable th = null;
    try {
      run(instance);
    } catch (Throwable e) {
      th = e;
    }
    ModuleBody.runCleanup(instance, th, consumer);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes this cast unchecked at run time, so the original throwable propagates
    // unchanged. The declared RuntimeException return type lets callers write throw rethrow(th).
    throw (T) thrown;
  }
}
