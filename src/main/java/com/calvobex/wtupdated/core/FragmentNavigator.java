/*
 * Keeps its own stack of TitledLayoutFragment objects alongside the activity's FragmentManager
 * back stack, and tells a listener which fragment is current after each change. replaceFragment
 * starts a fresh stack holding one root, showFragment adds a fragment above it, and goBack pops
 * one entry from both stacks. currentFragment is always null or the top of backStack, which keeps
 * popFragment from popping an empty stack.
 */
package com.calvobex.wtupdated.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.fragments.TitledLayoutFragment;
import com.calvobex.wtupdated.ui.fragments.TrackWorkoutFragment;

import java.util.Stack;

public class FragmentNavigator {
    private NavigationListener listener;
    private TitledLayoutFragment currentFragment;
    private Stack<TitledLayoutFragment> backStack = new Stack<>();

    private void recordFragment(AppCompatActivity activity, TitledLayoutFragment fragment, FragmentTransaction transaction, boolean addToBackStack) {
        if (transaction != null) {
            currentFragment = fragment;
            if (!addToBackStack) {
                // A replace clears the local stack without touching the FragmentManager's back
                // stack, so the replacing fragment becomes the new root.
                backStack = new Stack<>();
            }
            backStack.add(fragment);
            commitTransaction(activity, transaction);
        }
    }

    private void commitTransaction(AppCompatActivity activity, FragmentTransaction transaction) {
        transaction.commit();
    }

    private FragmentTransaction beginTransaction(AppCompatActivity activity, TitledLayoutFragment fragment, boolean addToBackStack) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Only add transactions get slide animations and a back-stack entry that popBackStack can
        // undo; replacements get neither.
        if (addToBackStack) {
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_out_right, R.anim.slide_in_right);
            ft.addToBackStack(fragment.getTag());
        }
        return ft;
    }

    private void notifyListener() {
        if (listener != null && currentFragment != null) {
            listener.onFragmentChanged(currentFragment);
        }
    }

    public interface NavigationListener {
        void onFragmentChanged(TitledLayoutFragment fragment);
    }

    public boolean goBack(AppCompatActivity activity) {
        boolean fragmentPopped = popFragment(activity, currentFragment);
        notifyListener();
        return fragmentPopped;
    }

    public void showFragment(TitledLayoutFragment f, AppCompatActivity activity, int rId) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        FragmentTransaction ft;
        // When more than the root is on the stack, the top fragment is popped first, so at most
        // one fragment sits above the root. For example, stack [A, B] with showFragment(C) gives
        // [A, C]; if C is a TrackWorkoutFragment, the result is just [A] and C is never added.
        if (backStack.size() > 1) {
            goBack(activity);
            if (!(f instanceof TrackWorkoutFragment)) {
                ft = beginTransaction(activity, f, true);
                ft.add(rId, f);
                recordFragment(activity, f, ft, true);
            }
        } else {
            ft = beginTransaction(activity, f, true);
            ft.add(rId, f);
            recordFragment(activity, f, ft, true);
        }
        notifyListener();
    }

    public void replaceFragment(TitledLayoutFragment f, AppCompatActivity activity, int rId) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        FragmentTransaction ft = beginTransaction(activity, f, false);
        ft.replace(rId, f);
        recordFragment(activity, f, ft, false);
        notifyListener();
    }

    /**
     * Pops only when a current fragment exists, then returns whether anything is left. For
     * example, [A, B] becomes [A] and returns true, while [A] becomes empty, sets currentFragment
     * to null and returns false.
     */
    private boolean popFragment(AppCompatActivity activity, TitledLayoutFragment f) {
        if (null != f) {
            backStack.pop();
            currentFragment = backStack.isEmpty() ? null : backStack.lastElement();
            activity.getSupportFragmentManager().popBackStack();
        }
        return !backStack.isEmpty();
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }
}
