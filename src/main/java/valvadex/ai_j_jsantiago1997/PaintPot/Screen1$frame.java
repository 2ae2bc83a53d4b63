/*
 * Forwards each call of a Screen1 procedure to the Screen1 member that procedure was made for.
 * Kawa calls the apply method that matches the call's argument count. That method switches on the
 * ModuleMethod's selector, casts the arguments to the types the member takes and returns the
 * member's result. Event handlers and init procedures take no arguments, the form-environment
 * helpers one or two, Canvas1's Touched three, registration and dispatchEvent four, and Canvas1's
 * Dragged seven. Instance members are reached through $main, so it must hold the Screen1 before
 * any such call, or the call throws NullPointerException.
 */
package valvadex.ai_j_jsantiago1997.PaintPot;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

/**
 * Screen1's procedures. Each ModuleMethod made in Screen1's constructor hands its calls here, and
 * its selector picks the member of Screen1 it was made for. A selector that does not take the
 * given number of arguments falls through to ModuleBody, which refuses it.
 */
public class Screen1$frame extends ModuleBody {
  /**
   * Static members such as nullValue and the Init procedures are reached through the class, so
   * they work even while this is unset.
   */
  public Screen1 $main;

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 14:
        return Screen1.nullValue();
      case 15:
        // $define returns nothing, so the procedure's value is null; every void call below does
        // the same.
        this.$main.$define();
        return null;
      case 16:
        return Screen1.dotSizeValue();
      case 17:
        return Screen1.initialProperties();
      case 18:
        return Screen1.canvasInitRepl();
      case 19:
        return Screen1.canvasInit();
      case 22:
        return Screen1.redInitRepl();
      case 23:
        return Screen1.redInit();
      case 24:
        return this.$main.Red$Click();
      case 25:
        return Screen1.greenInitRepl();
      case 26:
        return Screen1.greenInit();
      case 27:
        return this.$main.Green$Click();
      case 28:
        return Screen1.blueInitRepl();
      case 29:
        return Screen1.blueInit();
      case 30:
        return this.$main.Blue$Click();
      case 31:
        return Screen1.cameraInitRepl();
      case 32:
        return Screen1.cameraInit();
      case 33:
        return this.$main.Camera$Click();
      case 34:
        return Screen1.imagePickerInitRepl();
      case 35:
        return Screen1.imagePickerInit();
      case 36:
        return this.$main.ImagePicker1$AfterPicking();
      case 37:
        return Screen1.resetInitRepl();
      case 38:
        return Screen1.resetInit();
      case 39:
        return this.$main.Reset$Click();
      default:
        return super.apply0(method);
    }
  }

  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    switch (method.selector) {
      case 1:
        this.$main.androidLogForm(arg1);
        return null;
      // Selector 3 is handled in apply2 as well, so this procedure takes one or two arguments, and
      // each arity calls its own lookupInFormEnvironment overload.
      case 3:
        // A name that is not a Symbol fails this cast with ClassCastException before Screen1 is
        // reached.
        return this.$main.lookupInFormEnvironment((Symbol) arg1);
      case 5:
        return this.$main.isBoundInFormEnvironment((Symbol) arg1);
      case 10:
        this.$main.addToFormDoAfterCreation(arg1);
        return null;
      case 11:
        this.$main.processException(arg1);
        return null;
      case 40:
        return this.$main.Camera1$AfterPicture(arg1);
      default:
        return super.apply1(method, arg1);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    switch (method.selector) {
      case 2:
        this.$main.addToFormEnvironment((Symbol) arg1, arg2);
        return null;
      case 3:
        return this.$main.lookupInFormEnvironment((Symbol) arg1, arg2);
      case 6:
        this.$main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
        return null;
      case 7:
        this.$main.addToEvents(arg1, arg2);
        return null;
      case 9:
        this.$main.addToGlobalVars(arg1, arg2);
        return null;
      case 13:
        return this.$main.lookupHandler(arg1, arg2);
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
    // Canvas1$Touched is the only three-argument procedure, so one test takes the place of a
    // switch.
    if (method.selector == 21) {
      return this.$main.Canvas1$Touched(arg1, arg2, arg3);
    }
    return super.apply3(method, arg1, arg2, arg3);
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (method.selector) {
      case 8:
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return null;
      case 12:
        // Both names pass through text, so any object becomes a String by toString and null stays
        // null; arg4 must already be an Object[] or the cast throws.
        return this.$main.dispatchEvent((Component) arg1, text(arg2), text(arg3), (Object[]) arg4);
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    // The length check ties Canvas1$Dragged to its seven parameters: with six or eight values the
    // call goes to ModuleBody like an unknown selector, instead of reading past args or dropping
    // values.
    if (method.selector == 20 && args.length == 7) {
      return this.$main.Canvas1$Dragged(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
    }
    return super.applyN(method, args);
  }

  private static String text(Object value) {
    // Keeps null as null instead of turning it into the text "null".
    return value == null ? null : value.toString();
  }
}
