/*
 * Binds eight views from PhotoEditActivity's layout to its package-visible fields, and wires the
 * delete and save buttons to its onViewClicked. unbind nulls the same fields again. bind needs the
 * layout to already exist in source, because every lookup is required. unbind clears only the
 * field references and leaves the click listeners attached.
 */
package com.fenronia.sjt.module.trade.company.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class PhotoEditActivity$$ViewBinder<T extends PhotoEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from source, and castView fails when the
        // view has the wrong type. In both cases the quoted string names the field in the error.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
        target.tvRightTxt = (TextView) finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        view = finder.findRequiredView(source, R.id.et_photo_title, "field 'etPhotoTitle'");
        target.etPhotoTitle = (EditText) finder.castView(view, R.id.et_photo_title, "field 'etPhotoTitle'");
        view = finder.findRequiredView(source, R.id.rv_photo, "field 'mRvPhoto'");
        target.mRvPhoto = (RecyclerView) finder.castView(view, R.id.rv_photo, "field 'mRvPhoto'");
        view = finder.findRequiredView(source, R.id.tv_delete_album, "field 'tvDeleteAlbum' and method 'onViewClicked'");
        target.tvDeleteAlbum = (TextView) finder.castView(view, R.id.tv_delete_album, "field 'tvDeleteAlbum'");
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on
        // delete does not stack two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Save and delete share onViewClicked, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.tv_save_album, "field 'tvSaveAlbum' and method 'onViewClicked'");
        target.tvSaveAlbum = (TextView) finder.castView(view, R.id.tv_save_album, "field 'tvSaveAlbum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // This list must match the fields bound in bind; a field left out here keeps its view
        // referenced after unbind.
        target.rlBack = null;
        target.tvTiitleText = null;
        target.rlRight = null;
        target.tvRightTxt = null;
        target.etPhotoTitle = null;
        target.mRvPhoto = null;
        target.tvDeleteAlbum = null;
        target.tvSaveAlbum = null;
    }
}
