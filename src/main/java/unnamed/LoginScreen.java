package unnamed;

import org.lwjgl.input.Keyboard;

import com.mojang.authlib.exceptions.AuthenticationException;

/**
 * The Alt Manager: logs in with a name and password through AuthUtil, or offline with a name
 * alone, and makes the result the game's session.
 */
public class LoginScreen extends GuiScreen {
	private final GuiScreen parent;
	private String username = "";
	private String password = "";
	private boolean passwordFocused;
	private String status = "";

	public LoginScreen(GuiScreen parent) {
		this.parent = parent;
	}

	@Override
	public void initGui() {
		this.buttonList.clear();
		this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height / 4 + 96, "Login"));
		this.buttonList.add(new GuiButton(1, this.width / 2 - 100, this.height / 4 + 120, "Back"));
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		this.drawDefaultBackground();
		this.drawCenteredString(this.fontRenderer, "Alt Manager", this.width / 2, 20, 0xFFFFFF);
		this.drawCenteredString(this.fontRenderer, this.status, this.width / 2, 40, 0xFFFFFF);
		Gui.drawRect(this.width / 2 - 100, this.height / 4 + 40, this.width / 2 + 100, this.height / 4 + 60, this.passwordFocused ? 0xFF000000 : 0xFF202020);
		Gui.drawRect(this.width / 2 - 100, this.height / 4 + 66, this.width / 2 + 100, this.height / 4 + 86, this.passwordFocused ? 0xFF202020 : 0xFF000000);
		this.fontRenderer.drawString(this.username, this.width / 2 - 96, this.height / 4 + 46, 0xFFFFFF);
		this.fontRenderer.drawString(this.password.replaceAll(".", "*"), this.width / 2 - 96, this.height / 4 + 72, 0xFFFFFF);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void keyTyped(char typedChar, int keyCode) {
		if (keyCode == Keyboard.KEY_TAB) {
			this.passwordFocused = !this.passwordFocused;
		} else if (keyCode == Keyboard.KEY_RETURN) {
			login();
		} else if (keyCode == Keyboard.KEY_BACK) {
			if (this.passwordFocused && !this.password.isEmpty()) {
				this.password = this.password.substring(0, this.password.length() - 1);
			} else if (!this.passwordFocused && !this.username.isEmpty()) {
				this.username = this.username.substring(0, this.username.length() - 1);
			}
		} else if (typedChar >= ' ' && typedChar != 127) {
			if (this.passwordFocused) {
				this.password += typedChar;
			} else {
				this.username += typedChar;
			}
		} else {
			super.keyTyped(typedChar, keyCode);
		}
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		if (mouseX >= this.width / 2 - 100 && mouseX <= this.width / 2 + 100) {
			if (mouseY >= this.height / 4 + 40 && mouseY <= this.height / 4 + 60) {
				this.passwordFocused = false;
			} else if (mouseY >= this.height / 4 + 66 && mouseY <= this.height / 4 + 86) {
				this.passwordFocused = true;
			}
		}
		super.mouseClicked(mouseX, mouseY, mouseButton);
	}

	@Override
	protected void actionPerformed(GuiButton button) {
		if (button.id == 0) {
			login();
		}
		if (button.id == 1) {
			this.mc.displayGuiScreen(this.parent);
		}
	}

	private void login() {
		try {
			Session session = this.password.isEmpty() ? AuthUtil.createOfflineSession(this.username) : AuthUtil.authenticate(this.username, this.password);
			this.mc.session = session;
			this.status = ChatColor.GREEN + "Logged in as " + session.getUsername() + (this.password.isEmpty() ? " (offline)" : "");
		} catch (AuthenticationException e) {
			this.status = ChatColor.RED + "Login failed: " + e.getMessage();
		}
	}
}
