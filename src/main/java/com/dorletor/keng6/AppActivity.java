/*
 * Cocos2d-x host Activity. After the engine's setup it passes itself to RUtils and starts
 * GameAgent, then forwards each lifecycle callback and Activity result to the GameAgent instance.
 */
package com.dorletor.keng6;

import android.content.Intent;
import android.os.Bundle;

import com.dorletor.agent.GameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

import zygame.ipk.general.RUtils;

/**
 * 游戏主Activity：启动游戏代理
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Done before GameAgent.init so the context is in place for whatever init builds.
		RUtils.setContext(this);
		GameAgent.init(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameAgent.getInstance().resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameAgent.getInstance().pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GameAgent.getInstance().destroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Answers from the JuLe login, pay and logout screens reach the game along this path.
		GameAgent.getInstance().activityResult(requestCode, resultCode, data);
	}
}
