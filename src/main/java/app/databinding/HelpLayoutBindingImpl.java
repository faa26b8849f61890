/*
 * Shows one question and its answer. setQuestion stores the question, sets bit 0x2 and requests a
 * rebind, and executeBindings copies the question and answer strings into the two text views
 * whenever bit 0x2 or the full-rebind bit 0x4 is set. The constructor and invalidateAll set 0x4,
 * so the first pass always fills both views, with null text when no question is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fb.keeper.model.Question;

public class HelpLayoutBindingImpl extends HelpLayoutBinding  {

    // views
    public final androidx.cardview.widget.CardView card;

    public HelpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private HelpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes answerText and slot 1 questionText, the reverse of the parameter order;
        // slot 0 is the card view.
        super (bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.answerText.setTag(null);
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.questionText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setQuestion that runs during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionQuestionGet = null;
        com.fb.keeper.model.Question question = mQuestion;
        java.lang.String questionAnswerGet = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (question != null) {
                    // read question.getQuestion()
                    questionQuestionGet = question.getQuestion();
                    // read question.getAnswer()
                    questionAnswerGet = question.getAnswer();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, questionAnswerGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, questionQuestionGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): question
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 6 is accepted, matching the id that setQuestion reports to
        // notifyPropertyChanged; other ids return false.
        if (variableId != 6) {
            return false;
        }
        setQuestion((com.fb.keeper.model.Question) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setQuestion(Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
