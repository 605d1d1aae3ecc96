package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.garrorix.yiqihong.bean.hongbao.HBImage;
import com.garrorix.yiqihong.interfaces.HBAddImgListenerTest;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;

class SendLuckHbFragment$1 implements HBAddImgListenerTest {
	final SendLuckHbFragment fragment;

	SendLuckHbFragment$1(SendLuckHbFragment sendluckhbfragment) {
		super();
		fragment = sendluckhbfragment;
	}

	@Override
	public void delete(int position, RecyclerViewHolder viewHolder) {
		fragment.deleteHbImage(position);
		if (!fragment.adapter.hasAddItem()) {
			HBImage hbImage = new HBImage();
			hbImage.type = HBImage.type_add;
			fragment.hbImages.add(fragment.hbImages.size(), hbImage);
		}
		fragment.adapter.notifyDataSetChanged(fragment.hbImages);
	}

	@Override
	public void add() {
		fragment.cameraTask();
	}
}
