/*
 * Base binding for a help entry: it holds the answer and question text views passed in by the
 * subclass, and the question that setQuestion stores for the subclass to render.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fb.keeper.model.Question;

public abstract class HelpLayoutBinding extends ViewDataBinding  {

  public final TextView answerText;
  public final TextView questionText;
  public Question mQuestion;

  public HelpLayoutBinding(Object _bindingComponent, View _root,int _localFieldCount,TextView answerText,TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerText = answerText;
    this.questionText = questionText;
  }

  public abstract void setQuestion(Question question);

}
