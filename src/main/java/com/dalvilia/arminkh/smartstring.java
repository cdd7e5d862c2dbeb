/*
 * Fits and styles text in Android TextView objects, for a B4A class whose instances must go
 * through _initialize first so that class_globals creates the shared canvas and StringUtils. The
 * fit methods search for a text size in two stages. First they measure the width with the canvas
 * and the height with StringUtils, and binary-search the size with a step that halves each round.
 * Then a loop shrinks the size by a small percentage until every limit holds. All fit methods
 * write their measurements into the same instance fields, so the values left there belong to
 * whichever call ran last. The rich-text methods rebuild the label text as a RichString and add
 * one span to it, while the remaining methods call TextView setters through JavaObject reflection.
 */
package com.dalvilia.arminkh;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class smartstring extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares the one sub table; the first instance to initialize fills
     * it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call, and later calls go straight to class_globals,
        // which resets every field below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.dalvilia.arminkh.smartstring");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // When the shell-mode check holds, CREATE is raised and the method returns before
            // class_globals runs on this call.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "com.dalvilia.arminkh.smartstring", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The width, height and ratio fields hold the latest measurements from whichever fit method ran
 * last; each call recomputes them before reading them.
 */
public float _fitratio = 0f;
public float _textwidthratio = 0f;
public float _allowedwidth = 0f;
public float _textwidth = 0f;
public float _lineheight = 0f;
public float _textheight = 0f;
/**
 * MeasureStringWidth needs the canvas bound to a view, so every fit method that measures width
 * first initializes it on the activity it is given.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
/**
 * Despite the name, the fit loops use this as the binary-search step, not as the text size; it
 * starts at the current size and halves each round.
 */
public float _fontsize = 0f;
/**
 * Holds a value rounded by Round, so a measured height of 3.4 lines is counted as 3.
 */
public double _linecount = 0;
public String  _class_globals() throws Exception{
_fitratio = 0f;
_textwidthratio = 0f;
_allowedwidth = 0f;
_textwidth = 0f;
_lineheight = 0f;
_textheight = 0f;
// These two objects are created only here, so calling a fit method before _initialize leaves _cv
// and _su null.
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_su = new anywheresoftware.b4a.objects.StringUtils();
_fontsize = 0f;
_linecount = 0;
return "";
}
public String  _applyellipsize(Object _targetview,String _mode,int _repeatcount) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _m = "";
anywheresoftware.b4j.object.JavaObject _jo = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_targetview));
// Uppercasing lets "end" or "Marquee" match the switch; any other mode matches no case and the
// view is left as it was.
_m = _mode.toUpperCase();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.widget.TextView)(_lbl.getObject()));
switch (BA.switchObjectToInt(_m,"END","START","MIDDLE","MARQUEE")) {
case 0:
case 1:
case 2:
// The mode string goes to setEllipsize as the TruncateAt constant name, so only the exact names
// END, START and MIDDLE fit here.
_jo.RunMethod("setEllipsize",new Object[]{(Object)(_m)});
 break;
case 3:
 // a repeat count of 0 means an endless marquee, which Android runs at a limit of -1 (at 0 it does
 // not scroll at all)
if (_repeatcount==0) { 
_repeatcount = (int) (-1);
 };
// A marquee only works on a single-line view, and setSelected(true) is what lets Android animate
// it without focus.
_jo.RunMethod("setSingleLine",new Object[]{(Object)(__c.True)});
_jo.RunMethod("setEllipsize",new Object[]{(Object)(_m)});
_jo.RunMethod("setSelected",new Object[]{(Object)(__c.True)});
_jo.RunMethod("setMarqueeRepeatLimit",new Object[]{(Object)(_repeatcount)});
 break;
}
;
return "";
}
public float  _readlinespacingextra(Object _targetview) throws Exception{
Object _obj = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_targetview);
// Passing Null calls the no-argument getter; the boxed float that comes back is turned into a
// number.
_obj = _jo.RunMethod("getLineSpacingExtra",(Object[])(__c.Null));
return (float) BA.ObjectToNumber(_obj);
}
public float  _readlinespacingmultiplier(Object _targetview) throws Exception{
Object _obj = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_targetview);
_obj = _jo.RunMethod("getLineSpacingMultiplier",(Object[])(__c.Null));
return (float) BA.ObjectToNumber(_obj);
}
public String  _handleview(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _fittexttobox(anywheresoftware.b4a.objects.ActivityWrapper _activitypanel,Object _targetview,String _typefaceuniquename,double _startfontsize,int _maxlines,float _linespacingmultiplier) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
float _lsp = 0f;
anywheresoftware.b4j.object.JavaObject _jo = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_lsp = 0f;
_lbl.setObject((android.widget.TextView)(_targetview));
// Binds the measuring canvas to the activity so that MeasureStringWidth below has a view to work
// with.
_cv.Initialize((android.view.View)(_activitypanel.getObject()));
// An empty name keeps the label's own typeface; otherwise the font is loaded from the assets by
// that file name.
if ((_typefaceuniquename).equals("")) { 
_tf.setObject((android.graphics.Typeface)(_lbl.getTypeface()));
 }else {
_tf.setObject((android.graphics.Typeface)(__c.Typeface.LoadFromAssets(_typefaceuniquename)));
 };
_lbl.setTypeface((android.graphics.Typeface)(_tf.getObject()));
 // a multiplier of 0 keeps the view's current line spacing
_lsp = _readlinespacingmultiplier(_lbl.getObject());
if (_linespacingmultiplier!=0) { 
_lsp = _linespacingmultiplier;
 };
// Spacing is applied before any measurement so that the heights below are taken with the final
// line spacing.
_applylinespacing(_lbl.getObject(),_lsp);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.widget.TextView)(_lbl.getObject()));
_lbl.setTextSize((float) (_startfontsize));
_lineheight = (float)(BA.ObjectToNumber(_jo.RunMethod("getLineHeight",(Object[])(__c.Null))));
// The measured height is scaled by the multiplier; for example, 120 px at 1.5 counts as 180 px
// against the label height.
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())*_lsp);
// Example: a height of 130 px over a line height of 40 px is 3.25, which rounds to 3 lines.
_linecount = __c.Round(_textheight/(double)_lineheight);
_textwidth = (float)(_cv.MeasureStringWidth(_lbl.getText(),(android.graphics.Typeface)(_tf.getObject()),(float) (_startfontsize)));
// The single-line string width is compared with the label width times maxLines, so a 200 px label
// with 3 lines allows 600 px of text.
_allowedwidth = (float) (_lbl.getWidth()*_maxlines);
// If the start size already meets all three limits, it is kept and no search runs.
if (_textwidth>_allowedwidth || _linecount>_maxlines || _textheight>_lbl.getHeight()) { 
// The search always starts from 72, whatever the start size was.
_lbl.setTextSize((float) (72));
_fontsize = _lbl.getTextSize();
 // binary search on the text size, halving the step each round
while (_fontsize>0.1 || _textwidth>_allowedwidth || _linecount>_maxlines || _textheight>_lbl.getHeight()) {
_fontsize = (float) (_fontsize/(double)2);
_textwidth = (float)(_cv.MeasureStringWidth(_lbl.getText(),(android.graphics.Typeface)(_tf.getObject()),_lbl.getTextSize()));
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())*_lsp);
// The line height is read again each round because it changes with the text size.
_linecount = __c.Round(_textheight/(double)BA.ObjectToNumber(_jo.RunMethod("getLineHeight",(Object[])(__c.Null))));
if (_textwidth>_allowedwidth || _linecount>_maxlines || _textheight>_lbl.getHeight()) { 
// Too big: step down by the halved amount. It fits: step back up, so the size closes in on the
// largest size that fits.
_lbl.setTextSize((float) (_lbl.getTextSize()-_fontsize));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_fontsize));
 };
 }
;
// Measuring again here means the shrink loop's first check reflects the size the search ended at.
_textwidth = (float)(_cv.MeasureStringWidth(_lbl.getText(),(android.graphics.Typeface)(_tf.getObject()),_lbl.getTextSize()));
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())*_lsp);
_linecount = __c.Round(_textheight/(double)BA.ObjectToNumber(_jo.RunMethod("getLineHeight",(Object[])(__c.Null))));
 // shrink in small steps until the text fits
while ((_textwidth>_allowedwidth || _linecount>_maxlines || _textheight>_lbl.getHeight())) {
_textwidth = (float)(_cv.MeasureStringWidth(_lbl.getText(),(android.graphics.Typeface)(_tf.getObject()),_lbl.getTextSize()));
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())*_lsp);
_linecount = __c.Round(_textheight/(double)BA.ObjectToNumber(_jo.RunMethod("getLineHeight",(Object[])(__c.Null))));
// Measurement comes before the 0.5% shrink, so the loop stops one step after the first size that
// measures as fitting.
_lbl.setTextSize((float) (_lbl.getTextSize()*0.995));
 }
;
 };
return "";
}
public String  _fittextheight(anywheresoftware.b4a.objects.ActivityWrapper _activitypanel,Object _targetview,String _typefaceuniquename,double _startfontsize,boolean _lookatmaxfont,float _linespacingmultiplier) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
float _lsp = 0f;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_lsp = 0f;
_lbl.setObject((android.widget.TextView)(_targetview));
_cv.Initialize((android.view.View)(_activitypanel.getObject()));
if ((_typefaceuniquename).equals("")) { 
_tf.setObject((android.graphics.Typeface)(_lbl.getTypeface()));
 }else {
_tf.setObject((android.graphics.Typeface)(__c.Typeface.LoadFromAssets(_typefaceuniquename)));
 };
_lbl.setTypeface((android.graphics.Typeface)(_tf.getObject()));
 // a multiplier of 0 keeps the view's current line spacing
_lsp = _readlinespacingmultiplier(_lbl.getObject());
if (_linespacingmultiplier!=0) { 
_lsp = _linespacingmultiplier;
 };
_applylinespacing(_lbl.getObject(),_lsp);
// Without lookAtMaxFont the start size is tried first and searched only if it overflows; with it,
// the search always starts from 72.
if (_lookatmaxfont==__c.False) { 
_lbl.setTextSize((float) (_startfontsize));
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())*_lsp);
if (_textheight>_lbl.getHeight()) { 
// Here the first step equals the start size, so a 20 sp start moves 10, then 5, and so on.
_fontsize = _lbl.getTextSize();
while (_fontsize>0.1 || _textheight>_lbl.getHeight()) {
_fontsize = (float) (_fontsize/(double)2);
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())*_lsp);
if (_textheight>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_fontsize));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_fontsize));
 };
 }
;
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())*_lsp);
while (_textheight>_lbl.getHeight()) {
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())*_lsp);
// As in the other shrink loops, each 1% cut follows the measurement, so the final size is one step
// below the first size that fits.
_lbl.setTextSize((float) (_lbl.getTextSize()*0.99));
 }
;
 }
;
 }else {
_lbl.setTextSize((float) (72));
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())*_lsp);
if (_textheight>_lbl.getHeight()) { 
_fontsize = _lbl.getTextSize();
while (_fontsize>0.1 || _textheight>_lbl.getHeight()) {
_fontsize = (float) (_fontsize/(double)2);
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())*_lsp);
if (_textheight>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_fontsize));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_fontsize));
 };
 }
;
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())*_lsp);
while (_textheight>_lbl.getHeight()) {
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())*_lsp);
_lbl.setTextSize((float) (_lbl.getTextSize()*0.99));
 }
;
 }
;
 };
return "";
}
public String  _applyrichdecoration(Object _targetview,int _kind,int _startindex,int _count) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rsb = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder _sb = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_targetview));
// The label text is copied into a RichString, passed through a builder and wrapped again, so the
// span below is applied to a fresh rich copy of the text.
_rsb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder();
_rsb.Initialize(_lbl.getText());
_sb.Initialize();
_sb.Append((CharSequence)(_rsb.getObject()));
_rsb.Initialize((CharSequence)(_sb.getObject()));
// Kind selects Underscore, Strikethrough, Subscript or Superscript; any other value sets the
// copied text back with no span added.
switch (_kind) {
case 1:
_rsb.Underscore(_startindex,_count);
 break;
case 2:
_rsb.Strikethrough(_startindex,_count);
 break;
case 3:
_rsb.Subscript(_startindex,_count);
 break;
case 4:
_rsb.Superscript(_startindex,_count);
 break;
}
;
// The label shows the rebuilt rich text, replacing its previous text object.
_lbl.setText(_rsb.getObject());
return "";
}
public String  _applyrichsize(Object _targetview,int _kind,double _sizevalue,int _startindex,int _count) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rsb = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder _sb = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_targetview));
_rsb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder();
_rsb.Initialize(_lbl.getText());
_sb.Initialize();
_sb.Append((CharSequence)(_rsb.getObject()));
_rsb.Initialize((CharSequence)(_sb.getObject()));
switch (_kind) {
case 1:
// Kind 1 scales the glyph size relative to the label size (2.0 doubles it); kind 2 stretches the
// glyphs horizontally; any other kind adds nothing.
_rsb.RelativeSize((float) (_sizevalue),_startindex,_count);
 break;
case 2:
_rsb.ScaleX((float) (_sizevalue),_startindex,_count);
 break;
}
;
_lbl.setText(_rsb.getObject());
return "";
}
public String  _applyrichcolor(Object _targetview,int _kind,int _color,int _startindex,int _count) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rsb = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder _sb = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_targetview));
_rsb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder();
_rsb.Initialize(_lbl.getText());
_sb.Initialize();
_sb.Append((CharSequence)(_rsb.getObject()));
_rsb.Initialize((CharSequence)(_sb.getObject()));
switch (_kind) {
case 1:
// Kind 1 colours the glyphs and kind 2 colours the background behind them; the color is an ARGB
// int.
_rsb.Color(_color,_startindex,_count);
 break;
case 2:
_rsb.BackColor(_color,_startindex,_count);
 break;
}
;
_lbl.setText(_rsb.getObject());
return "";
}
public String  _applyrichstyle(Object _targetview,int _kind,String _value,int _startindex,int _count) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rsb = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder _sb = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_targetview));
_rsb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder();
_rsb.Initialize(_lbl.getText());
_sb.Initialize();
_sb.Append((CharSequence)(_rsb.getObject()));
_rsb.Initialize((CharSequence)(_sb.getObject()));
switch (_kind) {
case 1:
// Kind 1 expects a numeric style value as text, such as "1"; non-numeric text throws from
// parseDouble.
_rsb.Style((int)(Double.parseDouble(_value.toUpperCase())),_startindex,_count);
 break;
case 2:
// Kind 2 takes a typeface family name in lowercase, so "MONOSPACE" becomes "monospace".
_rsb.Typeface(_value.toLowerCase(),_startindex,_count);
 break;
}
;
_lbl.setText(_rsb.getObject());
return "";
}
public String  _setmaxlinesandellipsize(Object _targetview,int _lines,String _ellipsizemode,int _marqueeloop) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_targetview));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.widget.TextView)(_lbl.getObject()));
// A count of 0 or 1 makes the view single-line.
if (_lines==0 || _lines==1) { 
_jo.RunMethod("setSingleLine",new Object[]{(Object)(__c.True)});
 };
// Counts above 1 set a fixed number of lines; negative counts change nothing.
if ((_lines==0 || _lines==1)==__c.False && _lines>0) { 
_jo.RunMethod("setLines",new Object[]{(Object)(_lines)});
 };
// An empty mode skips ellipsizing; otherwise the marquee loop count is passed on with the mode.
if ((_ellipsizemode).equals("") == false) { 
_applyellipsize(_lbl.getObject(),_ellipsizemode.toUpperCase(),_marqueeloop);
 };
return "";
}
public String  _applylinespacing(Object _targetview,float _linespacingmultiplier) throws Exception{
float _ls = 0f;
anywheresoftware.b4j.object.JavaObject _jo = null;
// The extra spacing is always 0, so any additive spacing already on the view is cleared and only
// the multiplier applies.
_ls = (float) (0);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_targetview);
_jo.RunMethod("setLineSpacing",new Object[]{(Object)(_ls),(Object)(_linespacingmultiplier)});
return "";
}
public String  _autoscalefontsize(Object _targetview,double _widthdp,double _heightdp,double _refdensity,String _typefaceuniquename,double _baseold,double _factoridproportnew) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
double _scalefact = 0;
double _sizeldpi = 0;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_targetview));
_scalefact = 0;
_sizeldpi = 0;
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
if ((_typefaceuniquename).equals("")) { 
_tf.setObject((android.graphics.Typeface)(_lbl.getTypeface()));
 }else {
_tf.setObject((android.graphics.Typeface)(__c.Typeface.LoadFromAssets(_typefaceuniquename)));
 };
_lbl.setTypeface((android.graphics.Typeface)(_tf.getObject()));
// Example: density 2 with reference density 1 gives a factor of 2, so 320+480 dp becomes 400.
_scalefact = __c.Density/(double)_refdensity;
 // scale the base size by the ratio of the current screen to the reference screen
_sizeldpi = (_widthdp+_heightdp)/(double)_scalefact;
// With 100%x+100%y at 2000 px, the ratio to 400 is 5, so base 14 and factor 0.5 give
// 14*(1+0.5*4)=42. A factor of 0 keeps the base size, and a factor of 1 scales the base by the
// full ratio.
_lbl.setTextSize((float) ((_baseold)*(1+_factoridproportnew*((__c.PerXToCurrent((float) (100),ba)+__c.PerYToCurrent((float) (100),ba))/(double)_sizeldpi-1))));
return "";
}
public String  _applypadding(Object _targetview,int _left,int _top,int _right,int _bottom) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_targetview);
// Android's setPadding takes pixel values in left, top, right, bottom order.
_jo.RunMethod("setPadding",new Object[]{(Object)(_left),(Object)(_top),(Object)(_right),(Object)(_bottom)});
return "";
}
public String  _copytextstyle(Object _source,Object _target) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.setObject((android.widget.TextView)(_source));
_label2.setObject((android.widget.TextView)(_target));
// Only the size and the typeface are copied; colour, spacing and gravity stay as they were on the
// target.
_label2.setTextSize(_label1.getTextSize());
_label2.setTypeface(_label1.getTypeface());
return "";
}
public String  _fittextwidth(anywheresoftware.b4a.objects.ActivityWrapper _activitypanel,Object _targetview,int _div,String _typefaceuniquename,double _startfontsize) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_lbl.setObject((android.widget.TextView)(_targetview));
if ((_typefaceuniquename).equals("")) { 
_tf.setObject((android.graphics.Typeface)(_lbl.getTypeface()));
 }else {
_tf.setObject((android.graphics.Typeface)(__c.Typeface.LoadFromAssets(_typefaceuniquename)));
 };
_lbl.setTypeface((android.graphics.Typeface)(_tf.getObject()));
_cv.Initialize((android.view.View)(_activitypanel.getObject()));
_lbl.setTextSize((float) (_startfontsize));
// Example: text 300 px wide at the start size with div 600 gives a ratio of 0.5, so the text may
// fill half the label width. With div 200 the ratio would be 1.5 and is capped to 1, and a div of
// 0 gives infinity, which is also capped.
_allowedwidth = (float)(_cv.MeasureStringWidth(_lbl.getText(),(android.graphics.Typeface)(_tf.getObject()),(float) (_startfontsize)));
_fitratio = (float) (_allowedwidth/(double)_div);
if (_fitratio>1) { 
_fitratio = (float) (1);
 };
_lbl.setTextSize((float) (72));
_fontsize = _lbl.getTextSize();
_textwidth = (float)(_cv.MeasureStringWidth(_lbl.getText(),(android.graphics.Typeface)(_tf.getObject()),_lbl.getTextSize()));
// The width ratio is measured against the label's own width, not against the div value.
_textwidthratio = (float) (_textwidth/(double)_lbl.getWidth());
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
// Unlike the other fit methods, the heights here are not scaled by a line-spacing multiplier, and
// no shrink loop follows the binary search.
while (_fontsize>0.1 || _textwidthratio>_fitratio || _textheight>_lbl.getHeight()) {
_textwidth = (float)(_cv.MeasureStringWidth(_lbl.getText(),(android.graphics.Typeface)(_tf.getObject()),_lbl.getTextSize()));
_textwidthratio = (float) (_textwidth/(double)_lbl.getWidth());
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
_fontsize = (float) (_fontsize/(double)2);
if (_textwidthratio>_fitratio || _textheight>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_fontsize));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_fontsize));
 };
 }
;
return "";
}
public String  _fittexttobounds(anywheresoftware.b4a.objects.ActivityWrapper _activitypanel,Object _targetview,String _typefaceuniquename) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_lbl.setObject((android.widget.TextView)(_targetview));
if ((_typefaceuniquename).equals("")) { 
_tf.setObject((android.graphics.Typeface)(_lbl.getTypeface()));
 }else {
_tf.setObject((android.graphics.Typeface)(__c.Typeface.LoadFromAssets(_typefaceuniquename)));
 };
_lbl.setTypeface((android.graphics.Typeface)(_tf.getObject()));
_cv.Initialize((android.view.View)(_activitypanel.getObject()));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.widget.TextView)(_lbl.getObject()));
// Starts the search at 72 with the full size as the first step, so steps run 36, 18, 9 and onward
// as in the other fit methods.
_lbl.setTextSize((float) (72));
_fontsize = _lbl.getTextSize();
_textwidth = (float)(_cv.MeasureStringWidth(_lbl.getText(),(android.graphics.Typeface)(_tf.getObject()),_lbl.getTextSize()));
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
// Measurement comes before halving in each round, so each size change is decided from the size set
// in the previous round.
while (_fontsize>0.1 || _textwidth>_lbl.getWidth() || _textheight>_lbl.getHeight()) {
_textwidth = (float)(_cv.MeasureStringWidth(_lbl.getText(),(android.graphics.Typeface)(_tf.getObject()),_lbl.getTextSize()));
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
_fontsize = (float) (_fontsize/(double)2);
// Too wide or too tall: step down by the halved amount. Otherwise step back up toward the largest
// size that fits.
if (_textwidth>_lbl.getWidth() || _textheight>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_fontsize));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_fontsize));
 };
 }
;
_textwidth = (float)(_cv.MeasureStringWidth(_lbl.getText(),(android.graphics.Typeface)(_tf.getObject()),_lbl.getTextSize()));
_lineheight = (float)(BA.ObjectToNumber(_jo.RunMethod("getLineHeight",(Object[])(__c.Null))));
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
// Example: a text height of 85 px over a line height of 40 px rounds to 2 lines, so the loop below
// keeps shrinking.
_linecount = __c.Round(_textheight/(double)_lineheight);
 // keep shrinking until the text fits on a single line
while (_textwidth>_lbl.getWidth() || _textheight>_lbl.getHeight() || _linecount>1) {
_textwidth = (float)(_cv.MeasureStringWidth(_lbl.getText(),(android.graphics.Typeface)(_tf.getObject()),_lbl.getTextSize()));
_lineheight = (float)(BA.ObjectToNumber(_jo.RunMethod("getLineHeight",(Object[])(__c.Null))));
_textheight = (float)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
_linecount = __c.Round(_textheight/(double)_lineheight);
// Each 0.5% cut follows the measurement, so the loop ends one step below the first size that fits
// on one line.
_lbl.setTextSize((float) (_lbl.getTextSize()*0.995));
 }
;
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Every sub name is reported as not found, after the sender has been recorded for the caller.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
